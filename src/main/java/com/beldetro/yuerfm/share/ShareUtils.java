/*
 * Builds shareable album and audio page URLs from a base URL fetched from AppFun, adding a fixed
 * app id and the item id.
 */
package com.beldetro.yuerfm.share;

import android.content.Context;

import com.beldetro.yuerfm.constant.AppFun;

public class ShareUtils {
    /**
     * Parameters are joined with "&", so the base is expected to already hold a query. For
     * example, album "42" gives base + "&app_id=1&album_id=42", and a null id appends "null".
     */
    public static String getAlbumShareUrl(Context mContext, String album_id) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppFun.getTopShareAlbumUrl(mContext)).append("&app_id=1").append("&album_id=")
                .append(album_id);
        return sb.toString();
    }
    public static String getAudioShareUrl(Context mContext, String audio_id) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppFun.getTopShareAudioUrl(mContext)).append("&app_id=1").append("&audio_id=")
                .append(audio_id);
        return sb.toString();
    }
}
