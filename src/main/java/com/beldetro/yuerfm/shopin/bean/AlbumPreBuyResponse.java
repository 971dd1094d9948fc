/*
 * A read-only holder of the app pay id that the pre-buy request returns; the value is 0 unless the
 * answer fills it.
 */
package com.beldetro.yuerfm.shopin.bean;

/**
 * The order an album purchase creates, still unpaid.
 */
public class AlbumPreBuyResponse {
    private int app_pay_id;

    public int getApp_pay_id() {
        return app_pay_id;
    }
}
