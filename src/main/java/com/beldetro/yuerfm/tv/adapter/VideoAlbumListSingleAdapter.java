/*
 * Binds each HomeItemBean album into a single-row cell with a rounded cover, the album name and a
 * subtitle, and wires a tap to open a detail page for that album. The adapter supplies only the
 * holder and the layout. The holder looks up its three views once, when it is created. It refills
 * all of them on every bind, so nothing from an earlier album survives when a row is recycled.
 */
package com.beldetro.yuerfm.tv.adapter;

import android.content.Intent;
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
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.video.VideoListDetailsActivity;

import java.util.List;

/**
 * One video album per row. The list is the caller's own object, which it fills and clears in
 * place before notifying. A tap opens the album's video list; the school tab's courses, listed with
 * view type 104, open the course page instead, which keeps its purchase check.
 */
public class VideoAlbumListSingleAdapter extends VLDefaultAdapter<HomeItemBean> {

    public VideoAlbumListSingleAdapter(List<HomeItemBean> datas, LayoutHelper layoutHelper, int viewType) {
        super(datas, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<HomeItemBean> getHolder(@NonNull View v, int viewType) {
        // The flag is fixed when the holder is created. A holder built for type 104 always opens
        // SchoolVideoPlayActivity, whatever album it is later bound to.
        return new AlbumHolder(v, viewType == 104);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_album_single;
    }

    static class AlbumHolder extends BaseHolder<HomeItemBean> {
        private final ImageView ivPic;
        private final TextView tvTitle;
        private final TextView tvSuTitle;
        private final boolean isSchool;

        AlbumHolder(View itemView, boolean isSchool) {
            super(itemView);
            this.isSchool = isSchool;
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSuTitle = itemView.findViewById(R.id.tv_su_title);
        }

        @Override
        public void setData(@NonNull HomeItemBean data, int position) {
            // The corner radius is 10 dp converted to device pixels. One placeholder image serves
            // for the placeholder, fallback and error cases alike, so a missing or broken cover
            // looks the same as one still loading.
            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                    ImageConfigImpl.builder()
                            .imageRadius(ArmsUtils.dip2px(itemView.getContext(), 10))
                            .imageView(ivPic)
                            .url(data.getAlbum_cover_origin_url())
                            .placeholder(R.mipmap.icon_zhanwei)
                            .fallback(R.mipmap.icon_zhanwei)
                            .errorPic(R.mipmap.icon_zhanwei)
                            .build());
            TextUtils.setText(tvTitle, data.getAlbum_name());
            // A null or empty description falls back to the album name.
            if (data.getAlbum_description() != null && data.getAlbum_description().length() > 0) {
                TextUtils.setText(tvSuTitle, data.getAlbum_description());
            } else {
                TextUtils.setText(tvSuTitle, data.getAlbum_name());
            }
            // Setting a new listener on each bind replaces the one from the row's previous album,
            // so a recycled view opens the album it now shows.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), isSchool ? SchoolVideoPlayActivity.class : VideoListDetailsActivity.class);
                intent.putExtra("album_id", data.getAlbum_id());
                intent.putExtra("album_name", data.getAlbum_name());
                v.getContext().startActivity(intent);
            });
        }
    }
}
