/*
 * Page holder for BannerViewPager. createView inflates a page and keeps its ImageView in a field,
 * and onBind loads the banner's image URL into that view. The two calls share the imageView field,
 * so onBind draws into the view made by the latest createView on this holder object. position and
 * size are ignored.
 */
package com.beldetro.yuerfm.home.adapeter.hoder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.zhpan.bannerview.holder.ViewHolder;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

/**
 * Page holder for the category BannerViewPager: one rounded banner image per page.
 */
public class NetViewHolder implements ViewHolder<HomeTabSharBean.ImageBannerBean> {
    private ImageView imageView;

    @Override
    public View createView(ViewGroup viewGroup, Context context, int position) {
        // Passing the parent with attachToRoot false keeps the layout's own size attributes
        // without adding the page to the pager here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner_image, viewGroup, false);
        imageView = view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void onBind(Context context, HomeTabSharBean.ImageBannerBean data, int position, int size) {
        // dip2px turns 10dp into pixels for the screen, for example 30 pixels at density 3. The
        // same placeholder image covers loading, a fallback and a load error.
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
