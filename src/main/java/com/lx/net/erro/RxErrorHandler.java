/*
 * Turns any request failure into a short message for the user, logs the throwable with it through
 * Timber and shows it on screen. handleError is the entry point. getMessage picks the message by
 * the throwable's type, checking the types in a fixed order.
 */
package com.lx.net.erro;

import com.google.gson.JsonParseException;
import com.lx.utils.ArmsUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import timber.log.Timber;

/**
 * The one place that tells the user a request failed.
 */
public class RxErrorHandler {

    /**
     * Shows a readable message for the failure and returns it.
     */
    public String handleError(Throwable t) {
        String message = getMessage(t);
        Timber.w(t, message);
        ArmsUtils.snackbarText(message);
        return message;
    }

    /**
     * The order matters: SocketTimeoutException is itself an IOException, so it must be tested
     * before the general network case. For example, an HttpException with code 404 gives the
     * server-error text ending in "(404)", and an ApiException with an empty message gets the
     * generic failure text.
     */
    static String getMessage(Throwable t) {
        if (t instanceof ApiException) {
            return t.getMessage() == null || t.getMessage().isEmpty() ? "请求失败" : t.getMessage();
        }
        if (t instanceof HttpException) {
            return "服务器错误(" + ((HttpException) t).code() + ")";
        }
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (t instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
