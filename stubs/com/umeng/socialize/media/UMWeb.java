// Stands in for Umeng share (com.umeng.socialize.media.UMWeb): a web link to share; no platform reads it.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
