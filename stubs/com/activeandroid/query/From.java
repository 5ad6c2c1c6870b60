// Stand-in for the ActiveAndroid library (a small ORM on android.database.sqlite), written for this project.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import java.util.ArrayList;
import java.util.List;

/** A SELECT or DELETE on one model table, with an optional where clause. */
public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] whereArgs;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    /** Sets the where clause; each '?' is bound to the matching argument as a parameter. */
    public From where(String clause, Object... args) {
        where = clause;
        whereArgs = new String[args == null ? 0 : args.length];
        for (int i = 0; i < whereArgs.length; i++) {
            whereArgs[i] = args[i] == null ? null : args[i].toString();
        }
        return this;
    }

    /** First matching row, or null. For a Delete, runs the delete and returns null. */
    public <T extends Model> T executeSingle() {
        List<T> rows = run("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All matching rows as an ArrayList. For a Delete, runs the delete and returns an empty list. */
    public <T extends Model> List<T> execute() {
        return run(null);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> ArrayList<T> run(String limit) {
        SQLiteDatabase db = ActiveAndroid.getDatabase(type);
        String table = ActiveAndroid.getTableName(type);
        ArrayList<T> rows = new ArrayList<>();
        if (delete) {
            db.delete(table, where, whereArgs);
            return rows;
        }
        Cursor cursor = db.query(table, null, where, whereArgs, null, null, null, limit);
        try {
            while (cursor.moveToNext()) {
                rows.add((T) Model.fromCursor(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
