/*
 * Shows recommended albums as item_subscribe_recommend rows. getHolder gives every new
 * SubscribeRecommendViewHoder the subscribe listener stored here, so the listener must be set
 * before rows are created for their clicks to reach it.
 */
package com.beldetro.yuerfm.me.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.adapter.holder.SubscribeRecommendViewHoder;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;

import java.util.List;

public class SubscribeRecommendAdapter extends VLDefaultAdapter<AlbumInfo> {
    /**
     * Null until setOnClickSubscribeListener runs; holders made earlier keep that null.
     */
    private SubscribeRecommendViewHoder.OnClickSubscribeListener mListener;
    public SubscribeRecommendAdapter(List<AlbumInfo> infos, LayoutHelper layoutHelper, int viewType) {
        super(infos, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<AlbumInfo> getHolder(@NonNull View v, int viewType) {
        return new SubscribeRecommendViewHoder(v,mListener);
    }

    public void setOnClickSubscribeListener(SubscribeRecommendViewHoder.OnClickSubscribeListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_subscribe_recommend;
    }
}
