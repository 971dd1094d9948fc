/*
 * Answer model shared by the home and category endpoints, with nested types for tabs, age groups,
 * banners, search keys and recommend blocks. Only image_banner, icon_banner, recommend_blocks_list
 * and list have setters, so code can replace them after parsing; the other lists keep what the
 * parser wrote. CateBean alone is Parcelable, so a tab can be passed through an Intent or Bundle.
 */
package com.beldetro.yuerfm.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One bean for several home and category answers: each endpoint fills only the lists it sends.
 */
public class HomeTabSharBean {

    private List<ImageBannerBean> image_banner;
    private List<ImageBannerBean> icon_banner;
    private List<CommonSearchKeysBean> common_search_keys;
    /**
     * The tab list whose CateBean items HomeTitleAdapter draws.
     */
    private List<CateBean> cate;
    private List<GenerationBean> generation;
    private List<RecommendBlocksBean> recommend_blocks_list;
    /**
     * Albums for answers that send a plain list rather than blocks.
     */
    private List<HomeItemBean> list;

    public List<ImageBannerBean> getImage_banner() {
        return image_banner;
    }

    public void setImage_banner(List<ImageBannerBean> image_banner) {
        this.image_banner = image_banner;
    }

    public List<ImageBannerBean> getIcon_banner() {
        return icon_banner;
    }

    public void setIcon_banner(List<ImageBannerBean> icon_banner) {
        this.icon_banner = icon_banner;
    }

    public List<CommonSearchKeysBean> getCommon_search_keys() {
        return common_search_keys;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public List<GenerationBean> getGeneration() {
        return generation;
    }

    public List<RecommendBlocksBean> getRecommend_blocks_list() {
        return recommend_blocks_list;
    }

    public void setRecommend_blocks_list(List<RecommendBlocksBean> recommend_blocks_list) {
        this.recommend_blocks_list = recommend_blocks_list;
    }

    public List<HomeItemBean> getList() {
        return list;
    }

    public void setList(List<HomeItemBean> list) {
        this.list = list;
    }

    /**
     * A category tab. style_type 2 marks the alternative page of the tab: the video list on the
     * TV side, the double-row page on the audio side.
     */
    public static class CateBean implements Parcelable {
        private String cate_id;
        private String cate_cn_name;
        private int style_type;

        public CateBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: cate_id, cate_cn_name,
         * style_type. Changing one order without the other shifts the values into the wrong
         * fields.
         */
        protected CateBean(Parcel in) {
            cate_id = in.readString();
            cate_cn_name = in.readString();
            style_type = in.readInt();
        }

        /**
         * Android looks this field up by name when rebuilding a CateBean from a Parcel, so it must
         * stay public, static, final and named CREATOR.
         */
        public static final Creator<CateBean> CREATOR = new Creator<CateBean>() {
            @Override
            public CateBean createFromParcel(Parcel in) {
                return new CateBean(in);
            }

            @Override
            public CateBean[] newArray(int size) {
                return new CateBean[size];
            }
        };

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_cn_name() {
            return cate_cn_name;
        }

        public void setCate_cn_name(String cate_cn_name) {
            this.cate_cn_name = cate_cn_name;
        }

        public int getStyle_type() {
            return style_type;
        }

        /**
         * 0 because only plain strings and an int are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is not needed because every field is a plain value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cate_id);
            dest.writeString(cate_cn_name);
            dest.writeInt(style_type);
        }
    }

    /**
     * An age group. app_generation_default "1" marks the group chosen when none is given.
     */
    public static class GenerationBean {
        /**
         * Every field is a string, including the age bounds, so numeric comparisons need parsing
         * first.
         */
        private String app_generation_id;
        private String app_generation_cn_name;
        private String app_generation_default;
        private String app_generation_age_start;
        private String app_generation_age_end;

        public String getApp_generation_id() {
            return app_generation_id;
        }

        public String getApp_generation_cn_name() {
            return app_generation_cn_name;
        }

        public String getApp_generation_default() {
            return app_generation_default;
        }

        public String getApp_generation_age_start() {
            return app_generation_age_start;
        }

        public String getApp_generation_age_end() {
            return app_generation_age_end;
        }
    }

    /**
     * A banner or an icon. app_banner_type_index is the album, audio, category or video id the
     * type points at.
     */
    public static class ImageBannerBean {
        private String app_banner_cn_name;
        private String app_banner_icon_origin_url;
        private int app_banner_type;
        private String app_banner_type_index;
        private String UI;

        public String getApp_banner_cn_name() {
            return app_banner_cn_name;
        }

        public String getApp_banner_icon_origin_url() {
            return app_banner_icon_origin_url;
        }

        public int getApp_banner_type() {
            return app_banner_type;
        }

        public String getApp_banner_type_index() {
            return app_banner_type_index;
        }

        public String getUI() {
            return UI;
        }
    }

    /**
     * One suggested search key from common_search_keys.
     */
    public static class CommonSearchKeysBean {
        private String search_key;

        public String getSearch_key() {
            return search_key;
        }
    }

    /**
     * A titled block of albums with its own icon and column count. A missing column count reads as
     * 0.
     */
    public static class RecommendBlocksBean {
        private String app_recommend_id;
        private String app_recommend_name;
        private String app_recommend_icon_url;
        private int app_recommend_column_count;
        /**
         * Maps the JSON key "list" onto listX. Renaming listX keeps parsing working, while
         * changing the annotation's string stops the albums from being read.
         */
        @SerializedName("list")
        private List<HomeItemBean> listX;

        public String getApp_recommend_id() {
            return app_recommend_id;
        }

        public String getApp_recommend_name() {
            return app_recommend_name;
        }

        public String getApp_recommend_icon_url() {
            return app_recommend_icon_url;
        }

        public int getApp_recommend_column_count() {
            return app_recommend_column_count;
        }

        public List<HomeItemBean> getListX() {
            return listX;
        }
    }
}
