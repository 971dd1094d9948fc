/*
 * Plain holder for the signed-in user's profile: nickname, gender, avatar, a VIP flag with an end
 * time, one child record and the ids of bought albums. Values are read through getters. Only the
 * nickname has a setter, so every other field keeps whatever the object was built with.
 */
package com.beldetro.yuerfm.main.bean;

import java.util.List;

/**
 * The signed-in user as the Me tab and the album screens read it.
 */
public class UserInfoBean {
    private String app_user_nickname;
    private String app_user_gender;
    private String app_user_avatar_url;
    private int is_vip;
    private Vip vip;
    /**
     * Holds one Child object, not a collection.
     */
    private Child children;
    /**
     * Null unless it was filled in, so callers must check it before iterating.
     */
    private List<String> buy_album_id_list;

    public String getApp_user_nickname() {
        return app_user_nickname;
    }

    public void setApp_user_nickname(String app_user_nickname) {
        this.app_user_nickname = app_user_nickname;
    }

    public String getApp_user_gender() {
        return app_user_gender;
    }

    public String getApp_user_avatar_url() {
        return app_user_avatar_url;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public Vip getVip() {
        return vip;
    }

    public Child getChildren() {
        return children;
    }

    public List<String> getBuy_album_id_list() {
        return buy_album_id_list;
    }

    public static class Vip {
        /**
         * Kept as a string, and no date parsing happens in this class.
         */
        private String end_time;

        public String getEnd_time() {
            return end_time;
        }
    }

    public static class Child {
        private String app_user_child_id;
        private String app_user_child_nickname;
        /**
         * Age is a string too, so any comparison or arithmetic needs parsing by the caller.
         */
        private String app_user_child_age;
        private String app_user_child_gender;
        private String app_user_child_avatar_url;

        public String getApp_user_child_id() {
            return app_user_child_id;
        }

        public String getApp_user_child_nickname() {
            return app_user_child_nickname;
        }

        public String getApp_user_child_age() {
            return app_user_child_age;
        }

        public String getApp_user_child_gender() {
            return app_user_child_gender;
        }

        public String getApp_user_child_avatar_url() {
            return app_user_child_avatar_url;
        }
    }
}
