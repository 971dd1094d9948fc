/*
 * Data holder for one album in list responses, used by the subscription, recommendation and
 * history calls. Every field is a String except the VIP flag, so counts and play volume come as
 * text. The holder formats those counts itself for display. frame_id has a getter but no setter.
 * toString leaves out the download size and frame_id.
 */
package com.beldetro.yuerfm.me.bean.response;

public class AlbumInfo {

    private String album_down_size;// 当前下载大小， 单位 MB
    /**
     * As an int it is 0 when never set, and the row shows the VIP badge only when it is 1.
     */
    private int album_need_vip;// 是否为VIP专用 0不是  1是
    private String share_url;// 分享链接

    /**
     * The value sent through OnClickSubscribeListener when the subscribe button is tapped.
     */
    private String album_id;
    /**
     * Loaded as the cover image, with a placeholder shown until it arrives.
     */
    private String album_cover_origin_url;
    private String album_name;
    /**
     * When null or empty, the row shows album_name in its place.
     */
    private String album_description;
    /**
     * Text that the row formats with TextFormatUtils before showing it.
     */
    private String album_play_volume;
    /**
     * Joined as text to the episode suffix, so "8" shows as "8集".
     */
    private String album_media_count;
    private String subscription_time;
    private String frame_id;// 3课程 2音频 1视频

    public String getAlbum_down_size() {
        return album_down_size;
    }

    public void setAlbum_down_size(String album_down_size) {
        this.album_down_size = album_down_size;
    }

    public int getAlbum_need_vip() {
        return album_need_vip;
    }

    public void setAlbum_need_vip(int album_need_vip) {
        this.album_need_vip = album_need_vip;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getAlbum_cover_origin_url() {
        return album_cover_origin_url;
    }

    public void setAlbum_cover_origin_url(String album_cover_origin_url) {
        this.album_cover_origin_url = album_cover_origin_url;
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

    public void setAlbum_description(String album_description) {
        this.album_description = album_description;
    }

    public String getAlbum_play_volume() {
        return album_play_volume;
    }

    public void setAlbum_play_volume(String album_play_volume) {
        this.album_play_volume = album_play_volume;
    }

    public String getAlbum_media_count() {
        return album_media_count;
    }

    public void setAlbum_media_count(String album_media_count) {
        this.album_media_count = album_media_count;
    }

    public String getSubscription_time() {
        return subscription_time;
    }

    public void setSubscription_time(String subscription_time) {
        this.subscription_time = subscription_time;
    }

    public String getFrame_id() {
        return frame_id;
    }

    /**
     * Prints the album's other fields for logging, with the VIP flag unquoted because it is an
     * int.
     */
    @Override
    public String toString() {
        return "AlbumInfo{" +
                "album_id='" + album_id + '\'' +
                ", album_cover_origin_url='" + album_cover_origin_url + '\'' +
                ", album_name='" + album_name + '\'' +
                ", album_description='" + album_description + '\'' +
                ", album_play_volume='" + album_play_volume + '\'' +
                ", album_media_count='" + album_media_count + '\'' +
                ", subscription_time='" + subscription_time + '\'' +
                ", share_url='" + share_url + '\'' +
                ", album_need_vip=" + album_need_vip +
                '}';
    }


}
