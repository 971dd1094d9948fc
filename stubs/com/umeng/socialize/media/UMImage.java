// Stands in for Umeng share (com.umeng.socialize.media.UMImage): an image to share, from a URL or a resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;
    private final Object source;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
