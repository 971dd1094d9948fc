/*
 * Converts between dp and pixels and reads the screen width from the display metrics, rounding
 * each conversion to the nearest integer.
 */
package com.lx.utils;

import android.content.Context;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        // 100 px at density 3 is 33.3, which rounds to 33.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
