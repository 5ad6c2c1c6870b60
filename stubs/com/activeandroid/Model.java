// Stand-in for the ActiveAndroid library (a small ORM on android.database.sqlite), written for this project.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.activeandroid.annotation.Column;
import java.lang.reflect.Field;

/** Base class of stored rows; subclasses declare @Column fields (int, long or String). */
public abstract class Model {
    private Long id;

    /** Inserts the row, or updates it by its id when it was already saved or loaded. */
    public final void save() {
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
        String table = ActiveAndroid.getTableName(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.getColumnFields(getClass())) {
                String name = field.getAnnotation(Column.class).name();
                if (field.getType() == int.class || field.getType() == long.class) {
                    values.put(name, field.getLong(this));
                } else {
                    Object value = field.get(this);
                    values.put(name, value == null ? null : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (id == null) {
            id = db.insertOrThrow(table, null, values);
        } else {
            db.update(table, values, "Id=?", new String[] {id.toString()});
        }
    }

    /** Builds a model from the current cursor row (used by the query classes). */
    public static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            ((Model) model).id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : ActiveAndroid.getColumnFields(type)) {
                int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                if (field.getType() == int.class) {
                    field.setInt(model, cursor.getInt(index));
                } else if (field.getType() == long.class) {
                    field.setLong(model, cursor.getLong(index));
                } else {
                    field.set(model, cursor.isNull(index) ? null : cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
