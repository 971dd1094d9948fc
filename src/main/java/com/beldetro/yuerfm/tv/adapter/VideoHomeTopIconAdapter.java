/*
 * Binds banner entries into the icon cells of the TV page's top grid, using the
 * item_video_top_icon layout.
 */
package com.beldetro.yuerfm.tv.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import java.util.List;

/**
 * The icon grid under the TV banner. A tap goes to the item click listener, which routes it.
 */
public class VideoHomeTopIconAdapter extends VLDefaultAdapter<HomeTabSharBean.ImageBannerBean> {

    public VideoHomeTopIconAdapter(List<HomeTabSharBean.ImageBannerBean> datas, LayoutHelper layoutHelper, int viewType) {
        super(datas, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<HomeTabSharBean.ImageBannerBean> getHolder(@NonNull View v, int viewType) {
        return new BaseHolder<HomeTabSharBean.ImageBannerBean>(v) {
            @Override
            public void setData(@NonNull HomeTabSharBean.ImageBannerBean data, int position) {
                // Drawing is delegated to CateTopIconAdapter.showIcon, which gets the whole item
                // view, the icon URL and the name, so item_video_top_icon must contain the views
                // that method fills in. No click listener is set here.
                CateTopIconAdapter.showIcon(itemView, data.getApp_banner_icon_origin_url(), data.getApp_banner_cn_name());
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_top_icon;
    }
}
