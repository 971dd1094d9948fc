/*
 * Shows album cards in the item_search_video_list layout for three screens that differ only by the
 * viewType passed to the constructor. getHolder hands each new holder that viewType and the
 * current subscribe listener, and the holder uses them to choose its button style and action.
 */
package com.beldetro.yuerfm.me.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.adapter.holder.SubRecVideoViewHoder;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;

import java.util.List;

public class SubRecVideoAdapter extends VLDefaultAdapter<AlbumInfo> {
    /**
     * Read only when a holder is created, so holders built before setOnClickSubscribeListener keep
     * the earlier value.
     */
    private SubRecVideoViewHoder.OnClickSubscribeListener mListener;
    /**
     * SubRecVideoViewHoder.setData compares against these values; any other value hides the
     * subscribe button.
     */
    public static int SUB_VIDEO_LIST_TYPE=11;  //我的订阅
    public static int SUB_VIDEO_REC_TYPE=12;  //推荐订阅
    public static int SUB_VIDEO_SEARCH_TYPE=13;  //搜索列表条目

    public SubRecVideoAdapter(List<AlbumInfo> infos, LayoutHelper layoutHelper, int viewType) {
        super(infos, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<AlbumInfo> getHolder(@NonNull View v, int viewType) {
        return new SubRecVideoViewHoder(v, mListener, viewType);
    }

    public void setOnClickSubscribeListener(SubRecVideoViewHoder.OnClickSubscribeListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_video_list;
    }
}
