/*
 * Read-only holder of an album id, name and cover URL, filled only by direct field writes such as
 * JSON parsing by field name.
 */
package com.beldetro.yuerfm.tv.bean;

/**
 * A category icon: the video album it opens, with its cover.
 */
public class CateTopIconBean {
    private String album_id;
    private String album_name;
    private String album_cover_origin_url;

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public String getAlbum_cover_origin_url() {
        return album_cover_origin_url;
    }
}
