/*
 * Renders category tabs from a list of CateBean. The tab whose index equals newsposition is styled
 * as selected. A tap only reports the bean and its position to the listener; the selection moves
 * only through setNewsposition, followed by a notify call from the caller.
 */
package com.beldetro.yuerfm.home.adapeter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.adapeter.hoder.HomeTitleHoder;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Category tabs of the home and TV pages. The list is the one the presenter fills, so the tabs
 * follow its changes after notifyDataSetChanged. The tab at newsposition is drawn selected.
 */
@ActivityScope
public class HomeTitleAdapter extends RecyclerView.Adapter<HomeTitleHoder> {
    /**
     * The constructor stores the given list without copying it, so outside changes show up after
     * the next notify.
     */
    List<HomeTabSharBean.CateBean> infos;
    /**
     * Starts at 0, so the first tab is drawn selected until setNewsposition is called.
     */
    private int newsposition;
    OnClickItmeListenr listenr;

    @Inject
    public HomeTitleAdapter(ArrayList<HomeTabSharBean.CateBean> infos, OnClickItmeListenr listenr) {
        this.infos = infos;
        this.listenr = listenr;
    }

    @NonNull
    @Override
    public HomeTitleHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recycle_title_list_school, parent, false);
        return new HomeTitleHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTitleHoder holder, int position) {
        holder.tv_title.setText(infos.get(position).getCate_cn_name());
        // The selected tab shows its indicator with 17sp bold opaque white text. Other tabs use
        // INVISIBLE rather than GONE, which keeps the indicator's space, with 15sp normal text in
        // #A0FFFFFF: white at alpha 0xA0, which is 160 of 255, about 63 percent.
        if (newsposition == position) {
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_title.setTextSize(17);
            holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_title.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_name.setVisibility(View.INVISIBLE);
            holder.tv_title.setTextSize(15);
            holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_title.setTextColor(Color.parseColor("#A0FFFFFF"));
        }
        // With no listener, taps do nothing. The position reported is the one from this bind.
        holder.itemView.setOnClickListener(view -> {
            if (listenr != null) {
                listenr.onCLikceListner(infos.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tabs instead of throwing.
        return infos == null ? 0 : infos.size();
    }

    /**
     * Does not redraw; the caller notifies the adapter afterwards.
     */
    public void setNewsposition(int newsposition) {
        this.newsposition = newsposition;
    }

    public interface OnClickItmeListenr {
        void onCLikceListner(HomeTabSharBean.CateBean recomBean, int position);
    }
}
