/*
 * Turns a request object's public fields into a string map for form-encoded calls.
 */
package com.beldetro.yuerfm.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class PackParamsUtils {

    /**
     * Public fields of the request, inherited ones included, as form fields. Null values are left
     * out, since a @FieldMap rejects them.
     */
    public static Map<String, String> getHash(Object request) {
        Map<String, String> map = new HashMap<>();
        for (Field field : request.getClass().getFields()) {
            // getFields also returns public static fields, which belong to the class rather than
            // to the request.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(request);
                if (value != null) {
                    // Values become text through String.valueOf. For example, fields page = 2 and
                    // size = null give {page=2}.
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
