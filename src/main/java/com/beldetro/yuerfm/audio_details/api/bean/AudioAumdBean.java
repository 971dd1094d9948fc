/*
 * Response holders for album details. The int fields are flags that callers test with == 1, so any
 * other value reads as off. Strings, prices and durations included, are kept as received and shown
 * as text. AlbumBean and ListBean are the row types of MusicListFragment's similar-album and song
 * lists.
 */
package com.beldetro.yuerfm.audio_details.api.bean;

import java.util.List;

/**
 * An album's details. Its nested beans also stand alone: AlbumBean for album lists, ListBean for
 * one audio, UserBean for the album's author and AdBean for one ad page.
 */
public class AudioAumdBean {
    private AlbumBean album;
    /**
     * Similar albums (the same category).
     */
    private List<AlbumBean> children;

    public AlbumBean getAlbum() {
        return album;
    }

    public List<AlbumBean> getChildren() {
        return children;
    }

    /**
     * One album. In MusicListFragment, album_need_vip == 1 shows the VIP badge and
     * album_is_subscription == 1 shows the subscribed label.
     */
    public static class AlbumBean {
        private String album_id;
        private String album_name;
        private String album_description;
        private String album_cover_origin_url;
        private int album_need_vip;
        private int album_is_subscription;
        private List<String> labels;
        private String album_price;
        private String album_group_price;
        private String album_vip_price;
        private UserBean user;

        public String getAlbum_id() {
            return album_id;
        }

        /**
         * Only the id and name have setters; every other field is read-only here.
         */
        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }

        public String getAlbum_name() {
            return album_name;
        }

        public void setAlbum_name(String album_name) {
            this.album_name = album_name;
        }

        public String getAlbum_description() {
            return album_description;
        }

        public String getAlbum_cover_origin_url() {
            return album_cover_origin_url;
        }

        /**
         * Also used as the album's need-VIP flag for the song list, where 1 together with a song's
         * is_lock of 1 locks that song for users who are not VIP.
         */
        public int getAlbum_need_vip() {
            return album_need_vip;
        }

        public int getAlbum_is_subscription() {
            return album_is_subscription;
        }

        public List<String> getLabels() {
            return labels;
        }

        /**
         * Prices are text such as "19.90"; a free album has "0.00".
         */
        public String getAlbum_price() {
            return album_price;
        }

        /**
         * The group and VIP prices are text in the same form as the album price.
         */
        public String getAlbum_group_price() {
            return album_group_price;
        }

        public String getAlbum_vip_price() {
            return album_vip_price;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * One audio of the album's list. MusicListFragment turns each into a Song, taking the id,
     * name, URL, cover and share URL.
     */
    public static class ListBean {
        private String audio_id;
        private String audio_name;
        private String audio_origin_url;
        private String audio_cover_origin_url;
        private String audio_duration;
        private String audio_description;
        private String share_url;
        /**
         * 1 when only a VIP may play it.
         */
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

        /**
         * Text shown as-is in the song row and never parsed here.
         */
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

    /**
     * Album author; getters only, so these values come solely from the response.
     */
    public static class UserBean {
        private String app_user_id;
        private String app_user_nickname;
        private String app_user_avatar_url;
        private int is_false_user;

        public String getApp_user_id() {
            return app_user_id;
        }

        public String getApp_user_nickname() {
            return app_user_nickname;
        }

        public String getApp_user_avatar_url() {
            return app_user_avatar_url;
        }

        public int getIs_false_user() {
            return is_false_user;
        }
    }

    /**
     * One ad page. Unlike the other beans it has setters for the icon URL and the link, so it can
     * be built in code as well as read from a response.
     */
    public static class AdBean {
        private String icon_url;
        private String url;
        private String title;

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }
    }
}
