/*
 * Holder for a single audio's response: MediaBean adds nothing to AudioAumdBean.ListBean, so it
 * has the same fields, and albumBean gives only the album id.
 */
package com.beldetro.yuerfm.audio_details.api.bean;

/**
 * One audio with the album it belongs to.
 */
public class AudioBean {
    private MediaBean media;
    private AlbumBean albumBean;

    public MediaBean getMedia() {
        return media;
    }

    public AlbumBean getAlbumBean() {
        return albumBean;
    }

    public static class MediaBean extends AudioAumdBean.ListBean {
    }

    public static class AlbumBean {
        private String album_id;

        public String getAlbum_id() {
            return album_id;
        }
    }
}
