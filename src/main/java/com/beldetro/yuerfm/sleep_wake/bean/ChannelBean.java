/*
 * A read-only holder of one channel's id, name, description and background URL; each getter
 * returns its field as held, null included, and there are no setters.
 */
package com.beldetro.yuerfm.sleep_wake.bean;

/**
 * One sleep/wake channel: its name, description and background picture.
 */
public class ChannelBean {
    private String channel_id;
    private String channel_name;
    private String channel_description;
    private String channel_background_url;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChannel_description() {
        return channel_description;
    }

    public String getChannel_background_url() {
        return channel_background_url;
    }
}
