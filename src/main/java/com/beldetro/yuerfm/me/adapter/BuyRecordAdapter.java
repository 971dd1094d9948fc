/*
 * Feeds purchase-order rows into a vlayout-based list. The base adapter holds the OrderInfo list
 * in mInfos, and getHolder wraps each inflated item_buy_record row in a BuyRecordViewHoder.
 * setData and addData replace or extend that list, then redraw every row.
 */
package com.beldetro.yuerfm.me.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.adapter.holder.BuyRecordViewHoder;
import com.beldetro.yuerfm.me.bean.response.OrderInfo;

import java.util.ArrayList;
import java.util.List;

public class BuyRecordAdapter extends VLDefaultAdapter<OrderInfo> {

    public BuyRecordAdapter(List<OrderInfo> infos, LayoutHelper layoutHelper, int viewType) {
        super(infos, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<OrderInfo> getHolder(@NonNull View v, int viewType) {
        return new BuyRecordViewHoder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_buy_record;
    }


    /**
     * Replaces the whole list. A null argument returns before the clear, so the rows already shown
     * stay as they were.
     */
    public void setData(List<OrderInfo> data) {
        if (mInfos == null) mInfos = new ArrayList<>();
        if (data == null) return;
        mInfos.clear();
        mInfos.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the existing rows, so 10 shown plus 10 passed gives 20. A null argument
     * is ignored and nothing is redrawn.
     */
    public void addData(List<OrderInfo> data) {
        if (mInfos == null) mInfos = new ArrayList<>();
        if (data == null) return;
        mInfos.addAll(data);
        notifyDataSetChanged();
    }


}
