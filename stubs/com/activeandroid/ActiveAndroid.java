// Stand-in for the ActiveAndroid library (a small ORM on android.database.sqlite), written for this project.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Opens the app database and creates model tables on first use. */
public final class ActiveAndroid {
    private static final String DATABASE_NAME = "Application.db";

    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    /** Opens the database file of this application; each call opens it for the context given. */
    public static synchronized void initialize(Context context) {
        createdTables.clear();
        if (database != null) {
            database.close();
        }
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) { // tables are created lazily, per model class
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        database = helper.getWritableDatabase();
    }

    /** Returns the database, creating the table of the given model class if needed. */
    public static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
        if (database == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(context) was not called");
        }
        if (!createdTables.contains(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(getTableName(type))
                    .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : getColumnFields(type)) {
                sql.append(", ").append(field.getAnnotation(Column.class).name())
                        .append(field.getType() == int.class || field.getType() == long.class ? " INTEGER" : " TEXT");
            }
            database.execSQL(sql.append(")").toString());
            createdTables.add(type);
        }
        return database;
    }

    /** Table name from @Table, or the simple class name when it is missing. */
    public static String getTableName(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null ? table.name() : type.getSimpleName();
    }

    /** The non-static @Column fields declared on the model class, made accessible. */
    static List<Field> getColumnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
