/*
 * Binds one album card: a cover with rounded corners, title, subtitle, episode count, and a
 * subscribe button whose look and action depend on the viewType fixed at construction. The button
 * reports the album id through OnClickSubscribeListener. A tap on the rest of the row goes to the
 * base holder's view-click listener with the row position. Listeners are reattached on every bind,
 * so a recycled holder acts on the album it currently shows.
 */
package com.beldetro.yuerfm.me.adapter.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lx.base.BaseHolder;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.adapter.SubRecVideoAdapter;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

public class SubRecVideoViewHoder extends BaseHolder<AlbumInfo> {
    @BindView(R.id.iv_pic)
    CustomRoundAngleImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_su_title)
    TextView tvSuTitle;
    @BindView(R.id.tv_album_num)
    TextView tvAlbumNum;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    /**
     * May be null. Both button handlers check it, so without a listener a tap does nothing.
     */
    private OnClickSubscribeListener mListener;
    /**
     * One of SubRecVideoAdapter's SUB_VIDEO_* values, or another number that hides the button.
     */
    private int viewType;

    public SubRecVideoViewHoder(View itemView, OnClickSubscribeListener listener, int viewType) {
        super(itemView);
        mListener = listener;
        this.viewType = viewType;
    }

    @Override
    public void setData(@NonNull AlbumInfo data, int position) {

        // The radius is 10 dp converted to pixels for the screen density, giving 30 px at density
        // 3.
        ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                ImageConfigImpl
                        .builder()
                        .imageRadius(ArmsUtils.dip2px(itemView.getContext(), 10))
                        .imageView(ivPic)
                        .url(data.getAlbum_cover_origin_url())
                        .placeholder(R.mipmap.icon_zhanwei)
                        .build());
        TextUtils.setText(tvTitle, data.getAlbum_name());
        // A null or empty description falls back to repeating the album name as the subtitle.
        if (data.getAlbum_description() != null && data.getAlbum_description().length() > 0) {
            TextUtils.setText(tvSuTitle, data.getAlbum_description());
        } else {
            TextUtils.setText(tvSuTitle, data.getAlbum_name());
        }
        //这里是专辑数量
        TextUtils.setText(tvAlbumNum, "共" + data.getAlbum_media_count() + "集");
        // The subscribed list gets the grey unsubscribe style. Each visible branch resets the
        // visibility, background, colour, text and click handler, because a recycled holder may
        // still carry the other style.
        if (viewType == SubRecVideoAdapter.SUB_VIDEO_LIST_TYPE) {
            tvSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setBackgroundResource(R.drawable.shape_un_sub_recommend);
            tvSubscribe.setTextColor(Color.parseColor("#777777"));
            tvSubscribe.setText("-取消订阅");
            tvSubscribe.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onUnSubClick(data.getAlbum_id());
                }
            });
        } else if (viewType == SubRecVideoAdapter.SUB_VIDEO_REC_TYPE) {
            tvSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setBackgroundResource(R.drawable.shape_sub_recommend_7558fe);
            tvSubscribe.setTextColor(Color.parseColor("#7558FE"));
            tvSubscribe.setText("+订阅");
            // The label changes to the subscribed text at tap time, and only when a listener is
            // set. Binding the row again restores "+订阅".
            tvSubscribe.setOnClickListener(v -> {
                if (mListener != null) {
                    tvSubscribe.setText("已订阅");
                    mListener.onSubClick(data.getAlbum_id());
                }
            });
        } else {
            // Any other viewType, including the search type 13, hides the button.
            tvSubscribe.setVisibility(View.GONE);
        }

        // Uses the position captured at bind time.
        itemView.setOnClickListener(v -> {
            mOnViewClickListener.onViewClick(v, position);
        });
    }

    /**
     * Supplied through SubRecVideoAdapter.setOnClickSubscribeListener; both methods receive the
     * album id of the tapped card.
     */
    public interface OnClickSubscribeListener {
        void onSubClick(String id);

        void onUnSubClick(String id);
    }
}
