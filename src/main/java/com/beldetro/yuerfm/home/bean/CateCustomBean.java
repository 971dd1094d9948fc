/*
 * Holds a category page's four lists behind getters only. A list the answer leaves out stays null.
 * icon_list uses the tv package's CateTopIconBean, while the banners and blocks reuse
 * HomeTabSharBean's nested types.
 */
package com.beldetro.yuerfm.home.bean;

import com.beldetro.yuerfm.tv.bean.CateTopIconBean;

import java.util.List;

/**
 * A category page: its banners, icons and recommend blocks. Each endpoint fills only its lists.
 */
public class CateCustomBean {

    private List<HomeTabSharBean.ImageBannerBean> image_banner_list;
    private List<HomeTabSharBean.ImageBannerBean> banner_list;
    private List<CateTopIconBean> icon_list;
    private List<HomeTabSharBean.RecommendBlocksBean> recommend_list;

    public List<HomeTabSharBean.ImageBannerBean> getImage_banner_list() {
        return image_banner_list;
    }

    public List<HomeTabSharBean.ImageBannerBean> getBanner_list() {
        return banner_list;
    }

    public List<CateTopIconBean> getIcon_list() {
        return icon_list;
    }

    public List<HomeTabSharBean.RecommendBlocksBean> getRecommend_list() {
        return recommend_list;
    }
}
