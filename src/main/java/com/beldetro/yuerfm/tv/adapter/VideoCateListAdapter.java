/*
 * Shows a category's videos as cover-and-title cells and starts single-video playback on tap.
 * getHolder builds an anonymous holder that looks up its views on every bind instead of caching
 * them. It reuses the album grids' item_video_album layout, so that layout must keep iv_pic and
 * tv_title. The click path clears the shared VideoListManager list before opening
 * VideoDetailsActivity with only the video id.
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
import com.beldetro.yuerfm.classification.api.bean.ClassFicaListBean;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.beldetro.yuerfm.video.VideoDetailsActivity;

import java.util.List;

/**
 * A category's videos in a grid. Clicking one plays it alone, loaded by its id.
 */
public class VideoCateListAdapter extends VLDefaultAdapter<ClassFicaListBean.ListBean> {

    public VideoCateListAdapter(List<ClassFicaListBean.ListBean> datas, LayoutHelper layoutHelper, int viewType) {
        super(datas, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<ClassFicaListBean.ListBean> getHolder(@NonNull View v, int viewType) {
        return new BaseHolder<ClassFicaListBean.ListBean>(v) {
            @Override
            public void setData(@NonNull ClassFicaListBean.ListBean data, int position) {
                ImageView ivPic = itemView.findViewById(R.id.iv_pic);
                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                        ImageConfigImpl.builder()
                                .imageRadius(ArmsUtils.dip2px(itemView.getContext(), 10))
                                .imageView(ivPic)
                                .url(data.getVideo_cover_origin_url())
                                .placeholder(R.mipmap.icon_zhanwei)
                                .fallback(R.mipmap.icon_zhanwei)
                                .errorPic(R.mipmap.icon_zhanwei)
                                .build());
                TextUtils.setText(tvTitle, data.getVideo_name());
                itemView.setOnClickListener(v -> {
                    // The singleton's list is cleared first and position -1 is sent, so the
                    // details page gets no list and no index into one from this screen; only
                    // videoId identifies what to play.
                    VideoListManager.getInstance().setVideoList(null);
                    Intent intent = new Intent(v.getContext(), VideoDetailsActivity.class);
                    intent.putExtra("position", -1);
                    intent.putExtra("videoId", data.getVideo_id());
                    // setFlags replaces any other flags. With CLEAR_TOP, if a VideoDetailsActivity
                    // is already in the task, the activities above it are finished instead of a
                    // second copy being stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    v.getContext().startActivity(intent);
                });
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_album;
    }
}
