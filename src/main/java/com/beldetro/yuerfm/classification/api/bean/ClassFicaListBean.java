package com.beldetro.yuerfm.classification.api.bean;

import java.util.List;

/**
 * The video albums of one category.
 */
public class ClassFicaListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String album_id;
        private String album_name;
        private String album_cover_origin_url;

        public String getAlbum_id() {
            return album_id;
        }

        public String getAlbum_name() {
            return album_name;
        }

        public String getAlbum_cover_origin_url() {
            return album_cover_origin_url;
        }
    }
}
