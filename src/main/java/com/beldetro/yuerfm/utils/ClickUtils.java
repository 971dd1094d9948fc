/*
 * Drops repeated clicks using one timestamp shared by every caller in the process.
 */
package com.beldetro.yuerfm.utils;

import android.os.SystemClock;

public class ClickUtils {
    private static final long MIN_DELAY = 500;
    private static long lastClickTime;

    /**
     * True when called again less than 500 ms after the last accepted click.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // Example: after a click accepted at 1000 ms, a call at 1300 returns true without moving
        // the stamp, and a call at 1600 is accepted. A stamp of zero means no click has been
        // accepted yet.
        if (lastClickTime != 0 && time - lastClickTime < MIN_DELAY) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
