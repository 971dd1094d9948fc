/*
 * Binds ImageBannerBean icons into vlayout cells. VLDefaultAdapter holds the list, layout helper
 * and view type, and this class supplies the cell layout and the holder. IconHolder writes the
 * name and loads the icon image through the app's image loader, using the same placeholder image
 * for loading and fallback.
 */
package com.beldetro.yuerfm.home.adapeter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import java.util.List;

/**
 * The icon grid under the home banner: icon and name. A tap reaches the listener set with
 * setOnItemClickListener.
 */
public class HomeTopIconAdapter extends VLDefaultAdapter<HomeTabSharBean.ImageBannerBean> {

    public HomeTopIconAdapter(List<HomeTabSharBean.ImageBannerBean> infos, LayoutHelper layoutHelper, int viewType) {
        super(infos, layoutHelper, viewType);
    }

    /**
     * Every viewType gets the same holder, and the layout id below ignores viewType too.
     */
    @NonNull
    @Override
    public BaseHolder<HomeTabSharBean.ImageBannerBean> getHolder(@NonNull View v, int viewType) {
        return new IconHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_top_icon;
    }

    /**
     * Views are found once per holder. setData sets both on every bind, so a recycled cell shows
     * the placeholder rather than its previous icon while the new one loads.
     */
    public static class IconHolder extends BaseHolder<HomeTabSharBean.ImageBannerBean> {
        private final ImageView iv_icon;
        private final TextView tv_name;

        public IconHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
        }

        @Override
        public void setData(@NonNull HomeTabSharBean.ImageBannerBean data, int position) {
            // Only the name and the icon URL are read here. The banner's type, type index and UI
            // fields are not used by this holder.
            TextUtils.setText(tv_name, data.getApp_banner_cn_name());
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                    ImageConfigImpl.builder().imageView(iv_icon).url(data.getApp_banner_icon_origin_url())
                            .placeholder(R.mipmap.icon_zhanwei).fallback(R.mipmap.icon_zhanwei).build());
        }
    }
}
