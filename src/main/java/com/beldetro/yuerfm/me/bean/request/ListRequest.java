/*
 * Adds paging, both as strings. The three-argument form replaces the default app type and writes
 * the same value into frame_id.
 */
package com.beldetro.yuerfm.me.bean.request;

public class ListRequest extends BaseRequest {

    public String page; // 分页，第n页
    public String page_size;// 每页数量

    public ListRequest(String page, String page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    public ListRequest(String page, String page_size, String app_type) {
        this.page = page;
        this.page_size = page_size;
        this.app_type = app_type;
        // frame_id is given the app type value, not a separate argument.
        this.frame_id = app_type;
    }
}
