/*
 * Getter-only holders for the ad configuration. Nothing in these classes sets a field, so each
 * value stays null unless filled from outside, and callers must expect null lists.
 */
package com.beldetro.yuerfm.audio_details.api.bean;

import java.util.List;

/**
 * One ad position of the ad list. Each AdSecondList is one ad page, described by key/value params
 * ("image", "url", "title").
 */
public class AudioAdConfBean {
    private List<AdSecondList> ad_second_list;

    public List<AdSecondList> getAd_second_list() {
        return ad_second_list;
    }

    public static class AdSecondList {
        private List<AdParamList> param_list;

        public List<AdParamList> getParam_list() {
            return param_list;
        }
    }

    /**
     * content_key names the param and content_value carries its value.
     */
    public static class AdParamList {
        private String content_key;
        private String content_value;
        private String content_value_url;

        public String getContent_key() {
            return content_key;
        }

        public String getContent_value() {
            return content_value;
        }

        public String getContent_value_url() {
            return content_value_url;
        }
    }
}
