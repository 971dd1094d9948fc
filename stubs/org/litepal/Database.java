// Part of the LitePal stand-in (no LitePal class): one SQLite database for all entities. A table per entity class
// (lower-case simple name) is made or widened on first use from its fields: String -> TEXT, int/long/boolean
// -> INTEGER (booleans 0/1); the id column comes from LitePalSupport. Values are always bound.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Database {

    private static final String NAME = "yuerfm.db";

    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> ready = new HashSet<>();

    private Database() {
    }

    static synchronized void open(Context appContext) {
        if (db != null) {
            db.close();
        }
        db = null;
        ready.clear();
        context = appContext;
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> List<T> query(Class<T> type, String where, String[] args) {
        List<Field> fields = columns(type);
        List<T> list = new ArrayList<>();
        try (Cursor c = table(type).query(name(type), null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                set(idField(), row, c, c.getColumnIndexOrThrow("id"));
                for (Field f : fields) {
                    set(f, row, c, c.getColumnIndexOrThrow(f.getName()));
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName(), e);
        }
        return list;
    }

    static int delete(Class<?> type, String where, String[] args) {
        return table(type).delete(name(type), where, args);
    }

    public static long insert(LitePalSupport entity) {
        return table(entity.getClass()).insert(name(entity.getClass()), null, values(entity));
    }

    public static int update(LitePalSupport entity, long id) {
        return table(entity.getClass()).update(name(entity.getClass()), values(entity), "id = ?",
                new String[]{String.valueOf(id)});
    }

    private static synchronized SQLiteDatabase table(Class<?> type) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (db == null) {
            db = context.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null);
        }
        if (ready.add(type)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + name(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + name(type) + ")", null)) {
                while (c.moveToNext()) {
                    have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field f : columns(type)) {
                if (!have.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + name(type) + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static String name(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of other types, such as double, float or Date, never become columns and
                // are never stored, while LitePal maps them.
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null
                        && !f.getName().equalsIgnoreCase("id")) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Field idField() throws NoSuchFieldException {
        Field f = LitePalSupport.class.getDeclaredField("id");
        f.setAccessible(true);
        return f;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        return t == int.class || t == long.class || t == boolean.class ? "INTEGER" : null;
    }

    private static ContentValues values(Object entity) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : columns(entity.getClass())) {
                Object o = f.get(entity);
                String k = f.getName();
                if (o == null) v.putNull(k);
                else if (o instanceof Boolean) v.put(k, (Boolean) o ? 1 : 0);
                else if (o instanceof String) v.put(k, (String) o);
                else v.put(k, ((Number) o).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    private static void set(Field f, Object row, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(row, null);
        } else if (t == String.class) f.set(row, c.getString(i));
        else if (t == int.class) f.set(row, c.getInt(i));
        else if (t == long.class) f.set(row, c.getLong(i));
        else f.set(row, c.getInt(i) != 0);
    }
}
