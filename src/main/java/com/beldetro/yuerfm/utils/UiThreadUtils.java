/*
 * Posts runnables to a handler on the main looper, either immediately or after a delay in
 * milliseconds, so they run on the UI thread.
 */
package com.beldetro.yuerfm.utils;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtils {
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiTheard(Runnable runnable) {
        mHandler.post(runnable);
    }



    public static void runOnUiTheard(Runnable runnable, long time) {
        mHandler.postDelayed(runnable,time);
    }



}
