/*
 * Saves and reads boolean flags in the private preferences file "config". Each getInstance call
 * builds a new wrapper over that same file, and writes go through apply, so they are asynchronous.
 */
package com.beldetro.yuerfm.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedXmlUtil {
    private final SharedPreferences sp;

    private SharedXmlUtil(Context context) {
        // The application context keeps a wrapper from holding on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper over the app's preferences file, so no instance is kept.
     */
    public static SharedXmlUtil getInstance(Context context) {
        return new SharedXmlUtil(context);
    }

    public void write(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean read(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
