/*
 * Request to subscribe or unsubscribe an album; the subscription value chooses between the two.
 */
package com.beldetro.yuerfm.me.bean.request;

public class SubscribeRequest  extends BaseRequest{

    public String album_id; // 专辑id
    public String subscription;// “n” => 取消订阅, “y” => 订阅

    public SubscribeRequest(String album_id, String subscription) {
        this.album_id = album_id;
        this.subscription = subscription;
    }
}
