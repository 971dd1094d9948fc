/*
 * Keeps values in two private preference files: plain strings and ints in one, and Java-serialized
 * objects stored as Base64 strings in the other. Writes use apply, which updates the in-memory
 * copy at once and saves to disk in the background. A key must be read from the same file it was
 * written to.
 */
package com.lx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small values kept in SharedPreferences, and whole Serializable objects ("device data") kept
 * serialized beside them.
 */
public final class DataHelper {
    private static final String SP_NAME = "config";
    private static final String DEVICE_DATA_NAME = "device_data";

    private DataHelper() {
    }

    /**
     * Never null: an absent key gives "".
     */
    public static String getStringSF(Context context, String key) {
        return getSharedPreferences(context, SP_NAME).getString(key, "");
    }

    public static void setStringSF(Context context, String key, String value) {
        getSharedPreferences(context, SP_NAME).edit().putString(key, value).apply();
    }

    public static void setIntergerSF(Context context, String key, int value) {
        getSharedPreferences(context, SP_NAME).edit().putInt(key, value).apply();
    }

    public static void saveDeviceData(Context context, String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Any IOException, for example from a value holding a non-serializable field, becomes an
        // IllegalArgumentException naming the key, and nothing is stored.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot serialize " + key, e);
        }
        // NO_WRAP keeps the Base64 on one line, and getDeviceData decodes with the same flag.
        getSharedPreferences(context, DEVICE_DATA_NAME).edit()
                .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    /**
     * The object saved under key, or null when there is none or it can no longer be read.
     */
    public static Object getDeviceData(Context context, String key) {
        String data = getSharedPreferences(context, DEVICE_DATA_NAME).getString(key, null);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    private static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
