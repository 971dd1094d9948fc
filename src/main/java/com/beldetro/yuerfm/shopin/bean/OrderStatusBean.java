/*
 * A read-only order record that pairs a String app pay id with the album and payment beans, the
 * same two bean types PayUtils keeps.
 */
package com.beldetro.yuerfm.shopin.bean;

/**
 * One album order with its payment.
 */
public class OrderStatusBean {
    private String app_pay_id;
    private TagAlbumBean album;
    private AlbumPayBean pay;

    public String getApp_pay_id() {
        return app_pay_id;
    }

    public TagAlbumBean getAlbum() {
        return album;
    }

    public AlbumPayBean getPay() {
        return pay;
    }
}
