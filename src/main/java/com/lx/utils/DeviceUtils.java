/*
 * Reads device and package facts that have no direct API. The status bar height comes from the
 * framework's dimension resource, and the version name and channel come from the installed
 * package's manifest. Every lookup falls back to 0 or an empty string.
 */
package com.lx.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static int getStatuBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no such dimension, and the height is then
        // 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The manifest's versionName, "" when it has none.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The app-store channel: the manifest's UMENG_CHANNEL meta-data, "" when it has none.
     */
    public static String getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares no meta-data at all. A numeric value
            // comes back as a number, hence toString instead of getString.
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
