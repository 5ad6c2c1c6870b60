// Stand-in for the ActiveAndroid library (a small ORM on android.database.sqlite), written for this project.
package com.activeandroid.query;

import com.activeandroid.Model;

/** Start of a DELETE: new Delete().from(Type.class)... */
public final class Delete {
    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }
}
