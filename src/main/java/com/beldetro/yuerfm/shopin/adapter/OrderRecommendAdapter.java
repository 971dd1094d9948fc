/*
 * Shows AlbumInfo items as rows in a vlayout list, building on VLDefaultAdapter: getLayoutId names
 * the row layout and getHolder wraps each row in a VideoHolder. onBindViewHolder only defers to
 * the base class. VideoHolder.setData loads the album cover with rounded corners and a
 * placeholder, sets the album name, and makes a tap open SchoolVideoPlayActivity for that album.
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
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.List;

public class OrderRecommendAdapter extends VLDefaultAdapter<AlbumInfo> {


    public OrderRecommendAdapter(List<AlbumInfo> mData, LayoutHelper layoutHelper, int viewType) {
        super(mData, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<AlbumInfo> getHolder(@NonNull View v, int viewType) {
        // Every view type gets a VideoHolder, which matches the single layout that getLayoutId
        // returns.
        return new VideoHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseHolder<AlbumInfo> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public int getLayoutId(int viewType) {
        return R.layout.item_order_status_layout;
    }

    public static class VideoHolder extends BaseHolder<AlbumInfo> {
        @BindView(R.id.iv_album_pic)
        CustomRoundAngleImageView ivAlbumPic;
        @BindView(R.id.tv_album_name)
        TextView tvAlbumName;
        @BindView(R.id.tv_album_count)
        TextView tvAlbumCount;
        @BindView(R.id.tv_album_description)
        TextView tvAlbumDescription;
        @BindView(R.id.tv_album_play)
        TextView tvAlbumPlay;
        /**
         * Own reference to the row view, kept so that setData can reach its context and attach the
         * click listener.
         */
        View itemView;

        public VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void setData(@NonNull AlbumInfo data, int position) {
            // Placeholder, fallback and error image are all the same drawable, so a missing or
            // failed URL still shows an image. The corner radius is 10dp converted to pixels for
            // the device.
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader()
                    .loadImage(itemView.getContext(), ImageConfigImpl.builder()
                    .imageRadius(ArmsUtils.dip2px(itemView.getContext(), 10))
                    .imageView(ivAlbumPic)
                    .url(data.getAlbum_cover_origin_url())
                    .placeholder(R.mipmap.icon_zhanwei)
                    .fallback(R.mipmap.icon_zhanwei)
                    .errorPic(R.mipmap.icon_zhanwei)
                    .build());
            TextUtils.setText(tvAlbumName, data.getAlbum_name());

            // The listener is replaced on every bind, so a recycled row opens the album it
            // currently shows. Only album_id is passed to the activity.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), SchoolVideoPlayActivity.class);
                intent.putExtra("album_id", data.getAlbum_id());
                ArmsUtils.startActivity(intent);
            });
        }
    }
}
