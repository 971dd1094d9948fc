/*
 * Binds one recommended album into a list row and reports taps on the row and on its subscribe
 * button. setData fills the cover, title, subtitle, counts and VIP badge from an AlbumInfo. It
 * then sets new click handlers, which replace the ones from earlier binds. A subscribe tap sends
 * the album id to the OnClickSubscribeListener given to the constructor. A row tap goes to the
 * view-click listener inherited from BaseHolder, with the position captured at bind time.
 */
package com.beldetro.yuerfm.me.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lx.base.BaseHolder;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.utils.TextFormatUtils;

public class SubscribeRecommendViewHoder extends BaseHolder<AlbumInfo> {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_su_title)
    TextView tvSuTitle;
    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.tv_audio_count)
    TextView tvAudioCount;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    /**
     * Set once in the constructor and may be null; when it is null, a subscribe tap only changes
     * the label.
     */
    private OnClickSubscribeListener mListener;

    public SubscribeRecommendViewHoder(View itemView, OnClickSubscribeListener listener) {
        super(itemView);
        mListener = listener;
    }

    /**
     * Called on each bind, so every view is written in both branches, so that a recycled row keeps
     * nothing from its last album.
     */
    @Override
    public void setData(@NonNull AlbumInfo data, int position) {
        // The cover is drawn with 10dp corners converted to pixels for the device, and the
        // placeholder shows until the URL loads or if it fails.
        ArmsUtils.obtainAppComponentFromContext(itemView.getContext())
                .imageLoader()
                .loadImage(itemView.getContext(),
                        ImageConfigImpl
                                .builder()
                                .imageRadius(ArmsUtils.dip2px(itemView.getContext(), 10.0F))
                                .imageView(ivPic)
                                .url(data.getAlbum_cover_origin_url())
                                .placeholder(R.mipmap.icon_zhanwei)
                                .build());
        TextUtils.setText(tvTitle, data.getAlbum_name());
        // A null or empty description falls back to the album name, so the second line is never
        // left blank.
        if (data.getAlbum_description() != null && data
                .getAlbum_description().length() > 0) {
            TextUtils.setText(tvSuTitle, data.getAlbum_description());
        } else {
            TextUtils.setText(tvSuTitle, data.getAlbum_name());
        }

        TextUtils.setText(tvPlayCount, TextFormatUtils.format(data.getAlbum_play_volume()));
        // The count is joined to the episode suffix as a string, so "12" shows as "12集".
        TextUtils.setText(tvAudioCount, data.getAlbum_media_count() + "集");
        // The badge shows only for the value 1; 0 or any other value hides it and frees its space.
        if (data.getAlbum_need_vip() == 1) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.GONE);
        }

        // Each bind starts from "+订阅", so a recycled row does not keep another album's label. The
        // label changes to "已订阅" on every tap, whether or not a listener is set, and without
        // waiting for the request's result.
        tvSubscribe.setText("+订阅");
        tvSubscribe.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(data.getAlbum_id());
            }
            tvSubscribe.setText("已订阅");
        });

        // The lambda keeps the position from this bind, so it reports where the row was when it
        // was last bound.
        itemView.setOnClickListener(v -> {
            mOnViewClickListener.onViewClick(v, position);
        });
    }

    /**
     * Gets only the album id; whether it subscribes or unsubscribes is up to the implementer.
     */
    public interface OnClickSubscribeListener {
        void onClick(String albumId);
    }

}
