/*
 * Mutable holder for thirteen string values. Each value is kept in a private field and exposed
 * through a getter that returns the stored reference and a setter that replaces it. No method
 * validates, converts or copies anything, so nulls, empty strings and any text pass through
 * unchanged. An instance starts with every field null until a setter runs.
 */
package com.beldetro.yuerfm.shopin.bean;

public class AlbumPayBean {

    private String app_pay_id;
    private String app_id;
    private String app_user_id;
    private String app_pay_target;
    private String app_pay_channel;
    /**
     * Both money fields are plain text, so comparing or adding them requires parsing by the
     * caller. Nothing here checks that they hold numbers or that they agree with each other.
     */
    private String app_pay_plan_money;
    private String app_pay_money;
    private String app_pay_status;
    /**
     * The error text is stored regardless of app_pay_status, and nothing ties the two together.
     */
    private String app_pay_error;
    private String app_pay_description;
    /**
     * status is stored independently of app_pay_status, and setting one never changes the other.
     */
    private String status;
    /**
     * Timestamps are kept as unparsed strings, so their format is whatever the setter was given.
     */
    private String create_time;
    private String update_time;

    public String getApp_pay_id() {
        return app_pay_id;
    }

    public void setApp_pay_id(String app_pay_id) {
        this.app_pay_id = app_pay_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_user_id() {
        return app_user_id;
    }

    public void setApp_user_id(String app_user_id) {
        this.app_user_id = app_user_id;
    }

    public String getApp_pay_target() {
        return app_pay_target;
    }

    public void setApp_pay_target(String app_pay_target) {
        this.app_pay_target = app_pay_target;
    }

    public String getApp_pay_channel() {
        return app_pay_channel;
    }

    public void setApp_pay_channel(String app_pay_channel) {
        this.app_pay_channel = app_pay_channel;
    }

    public String getApp_pay_plan_money() {
        return app_pay_plan_money;
    }

    public void setApp_pay_plan_money(String app_pay_plan_money) {
        this.app_pay_plan_money = app_pay_plan_money;
    }

    public String getApp_pay_money() {
        return app_pay_money;
    }

    public void setApp_pay_money(String app_pay_money) {
        this.app_pay_money = app_pay_money;
    }

    public String getApp_pay_status() {
        return app_pay_status;
    }

    public void setApp_pay_status(String app_pay_status) {
        this.app_pay_status = app_pay_status;
    }

    public String getApp_pay_error() {
        return app_pay_error;
    }

    public void setApp_pay_error(String app_pay_error) {
        this.app_pay_error = app_pay_error;
    }

    public String getApp_pay_description() {
        return app_pay_description;
    }

    public void setApp_pay_description(String app_pay_description) {
        this.app_pay_description = app_pay_description;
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
}
