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

    public static class MediaBean {
        private String audio_id;
        private String audio_name;
        private String audio_origin_url;
        private String audio_cover_origin_url;
        private String audio_duration;
        private String audio_description;
        private String share_url;
        private int is_lock;

        public String getAudio_id() {
            return audio_id;
        }

        public String getAudio_name() {
            return audio_name;
        }

        public String getAudio_origin_url() {
            return audio_origin_url;
        }

        public String getAudio_cover_origin_url() {
            return audio_cover_origin_url;
        }

        public String getAudio_duration() {
            return audio_duration;
        }

        public String getAudio_description() {
            return audio_description;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getIs_lock() {
            return is_lock;
        }
    }

    public static class AlbumBean {
        private String album_id;

        public String getAlbum_id() {
            return album_id;
        }
    }
}
