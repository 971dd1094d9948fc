// Stands in for LitePal 3.x (org.litepal.LitePal): the static calls of the app, run on SQLite in the app's database.
// Conditions are LitePal's: element 0 is the where clause with ? placeholders, the rest are its bound arguments.
package org.litepal;

import android.content.Context;

import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        Database.open(context.getApplicationContext());
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Database.query(modelClass, null, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Database.delete(modelClass, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Database.delete(modelClass, Database.clause(conditions), Database.args(conditions));
    }
}
