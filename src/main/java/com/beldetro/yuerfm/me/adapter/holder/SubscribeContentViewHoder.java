/*
 * Binds one subscribed-album row: a rounded cover, title, subtitle, subscription time and a VIP
 * badge. Only the function text reacts to taps. It reports the clicked view and row position to
 * the OnItemViewClickListener passed in by SubscribeContentAdapter.
 * SubscribeContentViewHoder_ViewBinding assigns the view fields.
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
import com.beldetro.yuerfm.me.listener.OnItemViewClickListener;

public class SubscribeContentViewHoder extends BaseHolder<AlbumInfo> {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_su_title)
    TextView tvSuTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.iv_function)
    ImageView ivFunction;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    /**
     * Can be null; the tap handler checks it before calling.
     */
    private OnItemViewClickListener listener;

    public SubscribeContentViewHoder(View itemView, OnItemViewClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void setData(@NonNull AlbumInfo data, int position) {
        // Loads the cover with 10 dp rounded corners and shows the placeholder picture while it
        // loads.
        ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                ImageConfigImpl
                        .builder()
                        .imageRadius(ArmsUtils.dip2px(itemView.getContext(), 10))
                        .imageView(ivPic)
                        .url(data.getAlbum_cover_origin_url())
                        .placeholder(R.mipmap.icon_zhanwei)
                        .build());
        TextUtils.setText(tvTitle, data.getAlbum_name());
        // A null or empty description falls back to the album name.
        if (data.getAlbum_description() != null && data.getAlbum_description().length() > 0) {
            TextUtils.setText(tvSuTitle, data.getAlbum_description());
        } else {
            TextUtils.setText(tvSuTitle, data.getAlbum_name());
        }
        TextUtils.setText(tvDate, data.getSubscription_time());

        // Only the value 1 shows the badge, and any other value hides it. The else branch keeps a
        // recycled row from showing a badge left over from a previous album.
        if (data.getAlbum_need_vip() == 1) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.GONE);
        }

        // The handler is replaced on each bind and captures this row's position at bind time.
        tvFunction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, position);
            }
        });
    }
}
