/*
 * Wraps one list of T, so a single answer shape serves both the album form and the sub-category
 * form. getList returns null when the answer has no list.
 */
package com.beldetro.yuerfm.home.bean;

import java.util.List;

/**
 * The category list answer: either albums, or sub-category rows each holding its albums.
 */
public class HomeAudioCateBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    /**
     * A sub-category row: its id, name and albums, plus the paging state below.
     */
    public static class CateDoubleBean {
        private String cate_id;
        private String cate_cn_name;
        private List<HomeItemBean> list;
        /**
         * Paging state of the row on screen, not part of the answer.
         */
        private transient int album_page;

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_cn_name() {
            return cate_cn_name;
        }

        public List<HomeItemBean> getList() {
            return list;
        }

        public int getAlbum_page() {
            return album_page;
        }

        public void setAlbum_page(int album_page) {
            this.album_page = album_page;
        }
    }
}
