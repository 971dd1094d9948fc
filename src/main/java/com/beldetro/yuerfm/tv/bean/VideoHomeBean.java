/*
 * Carries one video's id, name, source and cover URLs, duration, play count, description and album
 * as a plain bean. Duration and play count are kept as strings, so any number handling falls to
 * the code that displays them. The album reuses the audio details type AudioAumdBean.AlbumBean
 * rather than a video-specific one.
 */
package com.beldetro.yuerfm.tv.bean;

import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;

/**
 * One video and the album it belongs to.
 */
public class VideoHomeBean {
    private String video_id;
    private String video_name;
    private String video_origin_url;
    private String video_cover_origin_url;
    private String video_duration;
    /**
     * Held as text; VideoHomeListAdapter passes it through TextFormatUtils.format before showing
     * it, rather than parsing it here.
     */
    private String video_play_count;
    private String video_description;
    private AudioAumdBean.AlbumBean album;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_origin_url() {
        return video_origin_url;
    }

    public void setVideo_origin_url(String video_origin_url) {
        this.video_origin_url = video_origin_url;
    }

    public String getVideo_cover_origin_url() {
        return video_cover_origin_url;
    }

    public void setVideo_cover_origin_url(String video_cover_origin_url) {
        this.video_cover_origin_url = video_cover_origin_url;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    public String getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(String video_play_count) {
        this.video_play_count = video_play_count;
    }

    /**
     * Unlike the other fields, this one has no setter, so it is set only by direct field writes.
     */
    public String getVideo_description() {
        return video_description;
    }

    public AudioAumdBean.AlbumBean getAlbum() {
        return album;
    }

    public void setAlbum(AudioAumdBean.AlbumBean album) {
        this.album = album;
    }
}
