/*
 * Request to set an album's pinned state in the subscription list.
 */
package com.beldetro.yuerfm.me.bean.request;

public class ToTopRequest extends BaseRequest{

    public String album_id; // 专辑id
    public String is_top;// 是否置顶

    public ToTopRequest(String album_id, String is_top) {
        this.album_id = album_id;
        this.is_top = is_top;
    }
}
