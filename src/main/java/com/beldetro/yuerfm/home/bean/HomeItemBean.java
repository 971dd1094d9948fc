/*
 * Album model with getters only, filled by deserialization. The counts and play volume arrive as
 * strings, album_need_vip and is_lock as ints. Missing fields read as null or 0.
 */
package com.beldetro.yuerfm.home.bean;

import java.util.List;

/**
 * One album as the home, category and school lists send it.
 */
public class HomeItemBean {

    private String album_id;
    private String album_name;
    private String album_description;
    private String album_cover_origin_url;
    /**
     * Kept as strings, so any arithmetic or numeric formatting must parse them first.
     */
    private String album_media_count;
    private String album_play_volume;
    private int album_need_vip;
    private int is_lock;
    private List<String> label;

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public String getAlbum_description() {
        return album_description;
    }

    public String getAlbum_cover_origin_url() {
        return album_cover_origin_url;
    }

    public String getAlbum_media_count() {
        return album_media_count;
    }

    public String getAlbum_play_volume() {
        return album_play_volume;
    }

    public int getAlbum_need_vip() {
        return album_need_vip;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public List<String> getLabel() {
        return label;
    }
}
