/*
 * Turns date-time text into epoch milliseconds in the device's default time zone.
 */
package com.beldetro.yuerfm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" leniently, so "24:00:00" rolls over to the next day. Returns 0
     * for text that does not parse.
     */
    public static long str2Long(String time) {
        try {
            // A new formatter is made per call because SimpleDateFormat instances are not
            // thread-safe. A null time throws NullPointerException, which is caught below.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
