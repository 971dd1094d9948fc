/*
 * Keeps the tab's two views, found once by id, in public fields that the adapters write to on each
 * bind.
 */
package com.beldetro.yuerfm.home.adapeter.hoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.R;

/**
 * One title tab: the name and the indicator under it. The adapters set both on every bind.
 */
public class HomeTitleHoder extends RecyclerView.ViewHolder {
    public TextView tv_title;
    public View tv_name;

    public HomeTitleHoder(View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_name = itemView.findViewById(R.id.tv_name);
    }
}
