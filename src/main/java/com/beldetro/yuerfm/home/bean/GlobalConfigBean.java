/*
 * Holds the start-up switches behind getters only, so values arrive only through deserialization,
 * and a missing field reads as 0 or false.
 */
package com.beldetro.yuerfm.home.bean;

/**
 * The global switches sent at start: which ad network album details uses (0 none, 2 Pangle,
 * other AnyThink) and the two flags the screens read from SharedXmlUtil.
 */
public class GlobalConfigBean {

    private int app_ad_switch_id;
    private boolean enable_show_ad;
    private boolean enable_show_video;

    public int getApp_ad_switch_id() {
        return app_ad_switch_id;
    }

    public boolean isEnable_show_ad() {
        return enable_show_ad;
    }

    public boolean isEnable_show_video() {
        return enable_show_video;
    }
}
