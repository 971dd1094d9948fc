/*
 * Holds a parsed response whose rows each carry a video id, name and cover URL. The fields have
 * getters but no setters, so only the code that deserializes the response fills them.
 */
package com.beldetro.yuerfm.classification.api.bean;

import java.util.List;

/**
 * The videos of one category.
 */
public class ClassFicaListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String video_id;
        private String video_name;
        private String video_cover_origin_url;

        public String getVideo_id() {
            return video_id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_cover_origin_url() {
            return video_cover_origin_url;
        }
    }
}
