/*
 * Builds web page URLs by appending a fixed path to the base URL from a system property, or to
 * RepositoryManager's default when the property is unset. The property is read on every call, so a
 * base URL changed at runtime applies to links built later.
 */
package com.beldetro.yuerfm.constant;

import android.content.Context;

import com.lx.net.RepositoryManager;

/**
 * Web pages the app opens, all under the backend base URL setting.
 */
public class AppFun {

    /**
     * The path is appended by plain concatenation and has no leading slash, so the separator must
     * come from the base value.
     */
    private static String page(String path) {
        return System.getProperty(RepositoryManager.BASE_URL_PROPERTY, RepositoryManager.DEFAULT_BASE_URL) + path;
    }

    /**
     * The Context parameters are unused; every URL depends only on the base setting.
     */
    public static String getOpenVipUrl(Context context) {
        return page("web/vip-center");
    }

    public static String getAdviceFeedbackUrl(Context context) {
        return page("web/feedback");
    }

    public static String getBusinessUrl(Context context) {
        return page("web/business");
    }

    public static String getCopyRightAgreementUrl(Context context) {
        return page("web/copyright");
    }

    public static String getCouponCenterUrl(Context context) {
        return page("web/coupon-center");
    }

    /**
     * Already carries a query, so callers append "&..." parameters.
     */
    public static String getTopShareAlbumUrl(Context context) {
        return page("web/share/album?from=app");
    }

    public static String getTopShareAudioUrl(Context context) {
        return page("web/share/audio?from=app");
    }
}
