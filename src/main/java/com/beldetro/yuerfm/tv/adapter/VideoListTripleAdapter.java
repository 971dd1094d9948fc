/*
 * Binds HomeItemBean albums into three-column cells by reusing VideoListDoubleAdapter's
 * AlbumHolder and item_video_album layout. Rendering, and the tap that opens
 * VideoListDetailsActivity, are therefore identical to the two-column grid.
 */
package com.beldetro.yuerfm.tv.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeItemBean;

import java.util.List;

/**
 * Three-column grid of video albums, with the same cells as the two-column grid.
 */
public class VideoListTripleAdapter extends VLDefaultAdapter<HomeItemBean> {

    public VideoListTripleAdapter(List<HomeItemBean> datas, LayoutHelper layoutHelper, int viewType) {
        super(datas, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<HomeItemBean> getHolder(@NonNull View v, int viewType) {
        // AlbumHolder is package-private, so this adapter must stay in the same package.
        return new VideoListDoubleAdapter.AlbumHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_album;
    }
}
