/*
 * A read-only holder of a tag's id, name and icon URL, all kept as strings and with no setters.
 */
package com.beldetro.yuerfm.shopin.bean;

/**
 * A school tag with its icon.
 */
public class TagTopIconBean {
    private String tag_id;
    private String tag_name;
    private String tag_icon_url;

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getTag_icon_url() {
        return tag_icon_url;
    }
}
