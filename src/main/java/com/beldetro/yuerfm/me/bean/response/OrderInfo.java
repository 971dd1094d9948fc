/*
 * One purchase record, with public String fields read directly and no accessors.
 */
package com.beldetro.yuerfm.me.bean.response;

public class OrderInfo {

    public String pay_money;
    public String pay_time;
    public String pay_title;
    public String pay_type;
    public String app_pay_status;
}
