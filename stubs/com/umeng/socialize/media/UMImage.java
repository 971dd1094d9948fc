// Stands in for Umeng share (com.umeng.socialize.media.UMImage): an image to share, from a URL or a resource; no platform reads it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }
}
