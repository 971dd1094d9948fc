/*
 * Page holder for ConvenientBanner. createView inflates a page and keeps its ImageView, and
 * UpdateUI loads the banner's URL into that view with 10dp rounded corners. Both calls use the
 * imageView field, so UpdateUI draws into the view from the latest createView on this object.
 * position is not used.
 */
package com.beldetro.yuerfm.home.adapeter.hoder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

/**
 * Page holder for the home ConvenientBanner: one rounded banner image per page.
 */
public class NetworkImageHolderView implements Holder<HomeTabSharBean.ImageBannerBean> {
    ImageView imageView;

    @Override
    public View createView(Context context) {
        // Inflating with a null parent means the root's layout_ attributes are not applied here;
        // the page's size is left to the banner that adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner_image, null);
        imageView = view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeTabSharBean.ImageBannerBean data) {
        // As in NetViewHolder, 10dp becomes pixels for the screen, for example 30 at density 3.
        // One placeholder image serves loading, fallback and error.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                ImageConfigImpl.builder()
                        .imageRadius(ArmsUtils.dip2px(context, 10))
                        .imageView(imageView)
                        .url(data.getApp_banner_icon_origin_url())
                        .placeholder(R.mipmap.icon_zhanwei)
                        .fallback(R.mipmap.icon_zhanwei)
                        .errorPic(R.mipmap.icon_zhanwei)
                        .build());
    }
}
