/*
 * Lists subscribed albums as item_subscribe rows. Each holder receives the item-click listener
 * when it is created. setData and addData rewrite or extend mInfos, held by the base adapter, and
 * then ask for a full redraw.
 */
package com.beldetro.yuerfm.me.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.adapter.holder.SubscribeContentViewHoder;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.me.listener.OnItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class SubscribeContentAdapter extends VLDefaultAdapter<AlbumInfo> {
    /**
     * Captured by each holder when getHolder runs, so set it before the list first creates rows.
     */
    private OnItemViewClickListener listener;

    public SubscribeContentAdapter(List<AlbumInfo> infos, LayoutHelper layoutHelper, int viewType) {
        super(infos, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<AlbumInfo> getHolder(@NonNull View v, int viewType) {
        return new SubscribeContentViewHoder(v,listener);
    }

    @Override
    public void onBindViewHolder(BaseHolder<AlbumInfo> holder, int position) {
        // Only delegates to the base binding; no extra per-row work is done here.
        super.onBindViewHolder(holder, position);
    }

    /**
     * A null list returns early without clearing, keeping the current rows, while an empty list
     * clears them all.
     */
    public void setData(List<AlbumInfo> data){
        if (mInfos == null)mInfos=new ArrayList<>();
        if(data==null)return;
        mInfos.clear();
        mInfos.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows. A null argument is ignored and nothing is redrawn.
     */
    public void addData(List<AlbumInfo> data){
        if (mInfos == null)mInfos=new ArrayList<>();
        if(data==null)return;
        mInfos.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Affects only holders created after this call.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_subscribe;
    }
}
