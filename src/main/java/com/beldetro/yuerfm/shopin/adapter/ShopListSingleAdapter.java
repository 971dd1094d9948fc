/*
 * Feeds a list of HomeItemBean albums into a single-type vlayout section, one card per album.
 * getLayoutId picks the card layout and getHolder wraps each inflated card in a VideoHolder.
 * VideoHolder.setData fills the cover, title, subtitle and up to two labels, then makes the card
 * open SchoolVideoPlayActivity for that album. Binding itself is left to the VLDefaultAdapter
 * base.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.List;

public class ShopListSingleAdapter extends VLDefaultAdapter<HomeItemBean> {

    /**
     * layoutHelper and viewType go straight to the base; every position still gets the same layout
     * and holder.
     */
    public ShopListSingleAdapter(List<HomeItemBean> datas, LayoutHelper layoutHelper, int viewType) {
        super(datas, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<HomeItemBean> getHolder(@NonNull View v, int viewType) {
        // viewType is ignored, so every card is a VideoHolder.
        return new VideoHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseHolder<HomeItemBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_shop_school_single_layout;
    }

    public static class VideoHolder extends BaseHolder<HomeItemBean> {


        @BindView(R.id.iv_pic)
        CustomRoundAngleImageView ivVideoPic;
        @BindView(R.id.tv_title)
        TextView tvName;
        @BindView(R.id.tv_su_title)
        TextView tvSuTitle;
        @BindView(R.id.tv_label1)
        TextView tvLabel1;
        @BindView(R.id.tv_label2)
        TextView tvLabel2;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_line)
        TextView tvPriceLine;

        /**
         * Kept so that setData can reach the context for image loading and set the card's click
         * listener.
         */
        View itemView;

        public VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Each call rewrites the text, label visibility and click listener, so a recycled card
         * keeps nothing from its previous album. The cover is drawn with 10dp rounded corners, and
         * icon_zhanwei shows while loading, for a missing URL and on error.
         */
        @Override
        public void setData(@NonNull HomeItemBean bean, int position) {
            //视频封面
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                    ImageConfigImpl.builder()
                            .imageRadius(ArmsUtils.dip2px(itemView.getContext(), 10))
                            .imageView(ivVideoPic)
                            .url(bean.getAlbum_cover_origin_url())
                            .placeholder(R.mipmap.icon_zhanwei)
                            .fallback(R.mipmap.icon_zhanwei)
                            .errorPic(R.mipmap.icon_zhanwei)
                            .build());
            TextUtils.setText(tvName, bean.getAlbum_name());
            // A null or empty description falls back to the album name, so the subtitle repeats
            // the title.
            if (bean.getAlbum_description() != null && bean.getAlbum_description().length() != 0){
                TextUtils.setText(tvSuTitle, bean.getAlbum_description());
            }else {
                TextUtils.setText(tvSuTitle, bean.getAlbum_name());
            }

            // If the first label is missing or empty, both label views are hidden even when a
            // second label exists; for example, labels ["", "hot"] show neither.
            if (bean.getLabel() == null
                    || bean.getLabel().size()<=0
                    || bean.getLabel().get(0) == null
                    || bean.getLabel().get(0).length()<=0){
                tvLabel1.setVisibility(View.GONE);
                tvLabel2.setVisibility(View.GONE);
            }else {
                tvLabel1.setVisibility(View.VISIBLE);
                TextUtils.setText(tvLabel1, bean.getLabel().get(0));
                // The second label shows only when the list has at least two entries and entry 1
                // is non-null and non-empty.
                if (bean.getLabel().size()>1
                        && bean.getLabel().get(1) != null
                        && bean.getLabel().get(1).length()>0){
                    tvLabel2.setVisibility(View.VISIBLE);
                    TextUtils.setText(tvLabel2, bean.getLabel().get(1));
                }else {
                    tvLabel2.setVisibility(View.GONE);
                }
            }

            // The lambda captures this bean, so rebinding replaces the listener with one for the
            // new album; album_id is the extra key that carries its id.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("album_id", bean.getAlbum_id());
                intent.setClass(itemView.getContext(), SchoolVideoPlayActivity.class);
                itemView.getContext().startActivity(intent);
            });

        }
    }
}
