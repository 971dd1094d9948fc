/*
 * Carries one album record whose values are almost all strings, stored and returned unchanged by
 * plain accessors. The labels value is the exception: it is held as an Object so it can be either
 * text or a list. getLabels turns it into a List of strings on demand, parsing text through
 * GsonUtils and caching the outcome in labelStr and labelList. toString renders every stored field
 * except those two caches, so it shows labels in the form it was given rather than the parsed
 * list.
 */
package com.beldetro.yuerfm.shopin.bean;

import com.beldetro.yuerfm.utils.GsonUtils;

import java.util.List;

public class TagAlbumBean {

    /**
     * All fields start null. Numeric-looking values such as prices, counts and sort stay as text,
     * so callers must parse them before doing arithmetic or numeric ordering.
     */
    private String album_id;
    private String app_id;
    private String app_type;
    /**
     * Identifiers like cate_id and album_generation_id are text, so comparisons with them need
     * equals rather than ==.
     */
    private String cate_id;
    private String album_type;
    private String album_name;
    private String album_generation_id;
    private String album_description;
    private String album_content;
    private String album_cover_origin_id;
    private String app_user_id;
    private String admin_user_id;
    private String app_false_user_id;
    /**
     * The three price fields are independent strings, and none is derived from another here.
     */
    private String album_price;
    private String album_group_price;
    private String album_vip_price;
    /**
     * The running counts and their init_ counterparts are separate fields, and nothing in this
     * class adds them together.
     */
    private String album_play_volume;
    private String album_download_count;
    private String album_share_count;
    private String album_init_share_count;
    private String album_init_play_volume;
    private String album_media_count;
    private String album_media_list_update_time;
    /**
     * Flags such as album_need_vip, album_is_recommend and is_show are strings, not booleans, so
     * callers compare text values. Nothing here defines which values count as true.
     */
    private String album_need_vip;
    private String album_is_recommend;
    private String app_recommend_id;
    private String album_recommend_sort;
    private String album_subscription_count;
    private String album_init_subscription_count;
    private String is_show;
    private String sort;
    private String sales;
    private String init_sales;
    /**
     * Declared as Object so a setter call can hand over either a String or a List. getLabels
     * checks which at run time, and any other type is stored but ignored by it.
     */
    private Object labels;
    private String status;
    private String create_time;
    private String update_time;
    /**
     * Stored alongside album_cover_origin_id with no link between them, so setting the id does not
     * fill the URL.
     */
    private String album_cover_origin_url;
    /**
     * Cache filled only by getLabels: labelStr remembers the last string it parsed, and neither
     * cache field has its own getter or setter.
     */
    private String labelStr;
    /**
     * labelList holds the list produced by the last getLabels call that matched a branch. It
     * survives later setLabels calls until getLabels runs again with a String or a List.
     */
    private List<String> labelList;


    /**
     * Every accessor from here to getInit_sales returns or replaces the field reference directly,
     * with no defaulting of null.
     */
    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getAlbum_type() {
        return album_type;
    }

    public void setAlbum_type(String album_type) {
        this.album_type = album_type;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getAlbum_generation_id() {
        return album_generation_id;
    }

    public void setAlbum_generation_id(String album_generation_id) {
        this.album_generation_id = album_generation_id;
    }

    public String getAlbum_description() {
        return album_description;
    }

    public void setAlbum_description(String album_description) {
        this.album_description = album_description;
    }

    public String getAlbum_content() {
        return album_content;
    }

    public void setAlbum_content(String album_content) {
        this.album_content = album_content;
    }

    public String getAlbum_cover_origin_id() {
        return album_cover_origin_id;
    }

    public void setAlbum_cover_origin_id(String album_cover_origin_id) {
        this.album_cover_origin_id = album_cover_origin_id;
    }

    public String getApp_user_id() {
        return app_user_id;
    }

    public void setApp_user_id(String app_user_id) {
        this.app_user_id = app_user_id;
    }

    public String getAdmin_user_id() {
        return admin_user_id;
    }

    public void setAdmin_user_id(String admin_user_id) {
        this.admin_user_id = admin_user_id;
    }

    public String getApp_false_user_id() {
        return app_false_user_id;
    }

    public void setApp_false_user_id(String app_false_user_id) {
        this.app_false_user_id = app_false_user_id;
    }

    public String getAlbum_price() {
        return album_price;
    }

    public void setAlbum_price(String album_price) {
        this.album_price = album_price;
    }

    public String getAlbum_group_price() {
        return album_group_price;
    }

    public void setAlbum_group_price(String album_group_price) {
        this.album_group_price = album_group_price;
    }

    public String getAlbum_vip_price() {
        return album_vip_price;
    }

    public void setAlbum_vip_price(String album_vip_price) {
        this.album_vip_price = album_vip_price;
    }

    public String getAlbum_play_volume() {
        return album_play_volume;
    }

    public void setAlbum_play_volume(String album_play_volume) {
        this.album_play_volume = album_play_volume;
    }

    public String getAlbum_download_count() {
        return album_download_count;
    }

    public void setAlbum_download_count(String album_download_count) {
        this.album_download_count = album_download_count;
    }

    public String getAlbum_share_count() {
        return album_share_count;
    }

    public void setAlbum_share_count(String album_share_count) {
        this.album_share_count = album_share_count;
    }

    public String getAlbum_init_share_count() {
        return album_init_share_count;
    }

    public void setAlbum_init_share_count(String album_init_share_count) {
        this.album_init_share_count = album_init_share_count;
    }

    public String getAlbum_init_play_volume() {
        return album_init_play_volume;
    }

    public void setAlbum_init_play_volume(String album_init_play_volume) {
        this.album_init_play_volume = album_init_play_volume;
    }

    public String getAlbum_media_count() {
        return album_media_count;
    }

    public void setAlbum_media_count(String album_media_count) {
        this.album_media_count = album_media_count;
    }

    public String getAlbum_media_list_update_time() {
        return album_media_list_update_time;
    }

    public void setAlbum_media_list_update_time(String album_media_list_update_time) {
        this.album_media_list_update_time = album_media_list_update_time;
    }

    public String getAlbum_need_vip() {
        return album_need_vip;
    }

    public void setAlbum_need_vip(String album_need_vip) {
        this.album_need_vip = album_need_vip;
    }

    public String getAlbum_is_recommend() {
        return album_is_recommend;
    }

    public void setAlbum_is_recommend(String album_is_recommend) {
        this.album_is_recommend = album_is_recommend;
    }

    public String getApp_recommend_id() {
        return app_recommend_id;
    }

    public void setApp_recommend_id(String app_recommend_id) {
        this.app_recommend_id = app_recommend_id;
    }

    public String getAlbum_recommend_sort() {
        return album_recommend_sort;
    }

    public void setAlbum_recommend_sort(String album_recommend_sort) {
        this.album_recommend_sort = album_recommend_sort;
    }

    public String getAlbum_subscription_count() {
        return album_subscription_count;
    }

    public void setAlbum_subscription_count(String album_subscription_count) {
        this.album_subscription_count = album_subscription_count;
    }

    public String getAlbum_init_subscription_count() {
        return album_init_subscription_count;
    }

    public void setAlbum_init_subscription_count(String album_init_subscription_count) {
        this.album_init_subscription_count = album_init_subscription_count;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getInit_sales() {
        return init_sales;
    }

    public void setInit_sales(String init_sales) {
        this.init_sales = init_sales;
    }

    /**
     * labels arrive either as a JSON string or as a list.
     */
    public List<String> getLabels() {
        // A String is re-parsed on every call, even if it has not changed, and labelStr is
        // overwritten each time. The result is whatever list GsonUtils.GsonToStrList returns. For
        // example, setLabels with a text value followed by two getLabels calls parses it twice.
        if (labels instanceof String) {
            labelStr = (String) labels;
            labelList = GsonUtils.GsonToStrList(labelStr);
        } else if (labels instanceof List) {
            // The cast neither copies nor checks elements, so the caller receives the very list
            // that was set and edits through it change labels too. A non-string element only fails
            // with ClassCastException when it is later read as a String.
            labelList = (List<String>) labels;
        }
        // When labels is null or neither a String nor a List, no branch runs and the value cached
        // by an earlier call is returned, or null if no earlier call matched. So after
        // setLabels(null) following a successful getLabels, the old list comes back.
        return labelList;
    }

    /**
     * Stores the value as given without parsing, so conversion is deferred to getLabels and any
     * parsing outcome appears only when that runs.
     */
    public void setLabels(Object labels) {
        this.labels = labels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getAlbum_cover_origin_url() {
        return album_cover_origin_url;
    }

    public void setAlbum_cover_origin_url(String album_cover_origin_url) {
        this.album_cover_origin_url = album_cover_origin_url;
    }

    /**
     * Concatenates each stored field. String fields are wrapped in single quotes, so a null prints
     * as 'null'. labels is appended unquoted using its own toString; for example, an ArrayList
     * holding a and b prints as [a, b]. labelStr and labelList are left out.
     */
    @Override
    public String toString() {
        return "TagAlbumBean{" +
                "album_id='" + album_id + '\'' +
                ", app_id='" + app_id + '\'' +
                ", app_type='" + app_type + '\'' +
                ", cate_id='" + cate_id + '\'' +
                ", album_type='" + album_type + '\'' +
                ", album_name='" + album_name + '\'' +
                ", album_generation_id='" + album_generation_id + '\'' +
                ", album_description='" + album_description + '\'' +
                ", album_content='" + album_content + '\'' +
                ", album_cover_origin_id='" + album_cover_origin_id + '\'' +
                ", app_user_id='" + app_user_id + '\'' +
                ", admin_user_id='" + admin_user_id + '\'' +
                ", app_false_user_id='" + app_false_user_id + '\'' +
                ", album_price='" + album_price + '\'' +
                ", album_group_price='" + album_group_price + '\'' +
                ", album_vip_price='" + album_vip_price + '\'' +
                ", album_play_volume='" + album_play_volume + '\'' +
                ", album_download_count='" + album_download_count + '\'' +
                ", album_share_count='" + album_share_count + '\'' +
                ", album_init_share_count='" + album_init_share_count + '\'' +
                ", album_init_play_volume='" + album_init_play_volume + '\'' +
                ", album_media_count='" + album_media_count + '\'' +
                ", album_media_list_update_time='" + album_media_list_update_time + '\'' +
                ", album_need_vip='" + album_need_vip + '\'' +
                ", album_is_recommend='" + album_is_recommend + '\'' +
                ", app_recommend_id='" + app_recommend_id + '\'' +
                ", album_recommend_sort='" + album_recommend_sort + '\'' +
                ", album_subscription_count='" + album_subscription_count + '\'' +
                ", album_init_subscription_count='" + album_init_subscription_count + '\'' +
                ", is_show='" + is_show + '\'' +
                ", sort='" + sort + '\'' +
                ", sales='" + sales + '\'' +
                ", init_sales='" + init_sales + '\'' +
                ", labels=" + labels +
                ", status='" + status + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", album_cover_origin_url='" + album_cover_origin_url + '\'' +
                '}';
    }
}
