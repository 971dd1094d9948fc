/*
 * Checks the device's installed apps in two ways: whether any package from a fixed set is present,
 * and whether an intent would resolve to an activity.
 */
package com.beldetro.yuerfm.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class AppUtils {

    public static boolean isQQClientAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String name : new String[]{"com.tencent.mobileqq", "com.tencent.qqlite", "com.tencent.tim"}) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package. Reaching the
                // return therefore means the package is installed, and the loop stops at the first
                // match.
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    public static boolean isValidIntent(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which are
        // the ones startActivity can reach with an implicit intent.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
