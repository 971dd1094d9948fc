/*
 * Holds a single avatar URL string, with a plain getter and setter.
 */
package com.beldetro.yuerfm.shopin.bean;

public class RandomAvatar {
    String avatar_url;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
