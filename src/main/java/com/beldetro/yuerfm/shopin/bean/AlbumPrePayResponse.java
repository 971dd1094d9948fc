/*
 * A read-only holder that serves as the answer type of both the pre-pay and the query-status
 * requests; its fields stay 0 and null unless the answer fills them.
 */
package com.beldetro.yuerfm.shopin.bean;

/**
 * A prepared payment: the order and the text handed to the payment service.
 */
public class AlbumPrePayResponse {
    private int app_pay_id;
    private String order_info;

    public int getApp_pay_id() {
        return app_pay_id;
    }

    public String getOrder_info() {
        return order_info;
    }
}
