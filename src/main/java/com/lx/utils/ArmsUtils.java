/*
 * Static helpers reachable from anywhere in the app. They get the dependency graph from the
 * Application, convert dp and read screen size from display metrics, show short messages and start
 * activities through AppManager, and compute a day number for daily records.
 */
package com.lx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.lx.AppManager;
import com.lx.base.App;
import com.lx.component.AppComponent;

import java.util.Calendar;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Works from any context of the app: it goes through the Application, which implements App.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("The Application must implement " + App.class.getName());
        }
        return ((App) application).getAppComponent();
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, and
     * adding 0.5 gives 28.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Shows a short message on the current activity; a toast when no activity can show a snackbar.
     */
    public static void snackbarText(String text) {
        // Null text becomes an empty message rather than being passed on to Snackbar or Toast.
        String message = text == null ? "" : text;
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            View content = activity.findViewById(android.R.id.content);
            try {
                Snackbar.make(content, message, Snackbar.LENGTH_SHORT).show();
                return;
            } catch (IllegalArgumentException e) {
                // the activity's theme is not an AppCompat one
            }
        }
        // Reached when there is no activity, the activity is finishing, or Snackbar refused. The
        // toast uses an application context, so it does not depend on the activity's window.
        Context context = activity != null ? activity.getApplicationContext() : AppManager.getAppManager().getApplication();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /**
     * Today as a day number (days since 1970-01-01 in the device's time zone): the day key of the
     * play and download records.
     */
    public static int getToday() {
        Calendar calendar = Calendar.getInstance();
        // The zone and daylight offsets shift the UTC instant to local wall time before dividing
        // by the 86400000 ms in a day. At 20:00 UTC in a +8 h zone it is 04:00 locally, so the
        // result is one more than the UTC day number.
        return (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L);
    }
}
