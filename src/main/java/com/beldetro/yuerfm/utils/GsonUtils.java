/*
 * Parses a JSON array of strings into a List<String> with one shared Gson instance.
 */
package com.beldetro.yuerfm.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static List<String> GsonToStrList(String json) {
        // The anonymous TypeToken subclass keeps the List<String> type that erasure would
        // otherwise lose.
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
