/*
 * A vlayout adapter for a category's album icons. Each item inflates item_video_top_icon, and its
 * holder passes the album cover URL and the name to showIcon. showIcon loads the image as a circle
 * through the app component's image loader and sets the name.
 */
package com.beldetro.yuerfm.tv.adapter;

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
import com.beldetro.yuerfm.tv.bean.CateTopIconBean;

import java.util.List;

/**
 * The album icons of a category. A tap goes to the item click listener.
 */
public class CateTopIconAdapter extends VLDefaultAdapter<CateTopIconBean> {

    public CateTopIconAdapter(List<CateTopIconBean> datas, LayoutHelper layoutHelper, int viewType) {
        super(datas, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<CateTopIconBean> getHolder(@NonNull View v, int viewType) {
        // setData runs on every bind, so a recycled cell always gets the current item's image and
        // name.
        return new BaseHolder<CateTopIconBean>(v) {
            @Override
            public void setData(@NonNull CateTopIconBean data, int position) {
                showIcon(itemView, data.getAlbum_cover_origin_url(), data.getAlbum_name());
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_top_icon;
    }

    /**
     * Fills one icon cell of item_video_top_icon: a round image and its name below.
     */
    static void showIcon(View itemView, String url, String name) {
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        // icon_zhanwei serves both as the placeholder while the image loads and as the fallback
        // when the URL is null, so a missing cover still shows a picture.
        ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                ImageConfigImpl.builder()
                        .isCircle(true)
                        .imageView(ivIcon)
                        .url(url)
                        .placeholder(R.mipmap.icon_zhanwei)
                        .fallback(R.mipmap.icon_zhanwei)
                        .build());
        // This is the com.lx TextUtils helper, not android.text.TextUtils.
        TextUtils.setText(tvName, name);
    }
}
