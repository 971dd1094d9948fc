/*
 * Renders a list of category titles from HomeTabSharBean.CateBean items and highlights the row
 * whose index matches newsposition. The selected row gets a visible indicator view, larger bold
 * text and the optional selected colour, while every other row gets the unselected style. The
 * owner picks the selection either by index through setNewsposition or by category id through
 * setNewsCate. It must then refresh the adapter so that onBindViewHolder restyles the rows. Taps
 * report both the bean and its position.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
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

@ActivityScope
public class HomeSchoolTitleAdapter extends RecyclerView.Adapter<HomeTitleHoder> {
    List<HomeTabSharBean.CateBean> infos;
    /**
     * Index of the highlighted row. It defaults to 0, so the first item is highlighted until it is
     * set, and -1 highlights no row.
     */
    private int newsposition;

    public void setSelecTextColor(String selecTextColor) {
        this.selecTextColor = selecTextColor;
    }

    public void setUnSelecTextColor(String unSelecTextColor) {
        this.unSelecTextColor = unSelecTextColor;
    }

    /**
     * Both colours are strings passed to Color.parseColor; a null or empty value falls back to the
     * built-in defaults.
     */
    String selecTextColor;
    String unSelecTextColor;
    OnClickItmeListenr listenr;

    @Inject
    public HomeSchoolTitleAdapter(ArrayList<HomeTabSharBean.CateBean> infos, OnClickItmeListenr listenr) {
        this.infos = infos;
        this.listenr = listenr;
    }



    public HomeTitleHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recycle_title_list_school, parent, false);
        return new HomeTitleHoder(view);

    }

    public void onBindViewHolder(@NonNull final HomeTitleHoder holder, final int position) {

        holder.tv_title.setText(infos.get(position).getCate_cn_name());
        if (newsposition==position){
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_title.setTextSize(15);
            holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)) ;
            // With no selected colour, only the text turns white, and the indicator's background
            // stays as the layout or an earlier bind left it.
            if (!TextUtils.isEmpty(selecTextColor)) {
                holder.tv_title.setTextColor(Color.parseColor(selecTextColor));
                holder.tv_name.setBackgroundColor(Color.parseColor(selecTextColor));
            }else{
                holder.tv_title.setTextColor(Color.parseColor("#ffffff"));
            }
        }else {
            if (!TextUtils.isEmpty(unSelecTextColor)) {
                holder.tv_title.setTextColor(Color.parseColor(unSelecTextColor));
            } else {
                holder.tv_title.setTextColor(Color.parseColor("#A0FFFFFF"));
            }
            holder.tv_name.setVisibility(View.INVISIBLE);
            holder.tv_title.setTextSize(14);
            holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }

            holder.itemView.setOnClickListener(view -> {

                if (listenr!=null){
                    listenr.onCLikceListner(infos.get(position),position);
                }
            });

    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }
    public interface OnClickItmeListenr{
        void onCLikceListner(HomeTabSharBean.CateBean recomBean, int position);
    }

    public void setNewsposition(int newsposition) {
        this.newsposition = newsposition;
    }

   /**
    * Returns the index of the first item whose id equals cate, or -1. A non-empty list with no
    * match also clears the highlight to -1, while a null or empty list leaves newsposition
    * unchanged. cate must not be null whenever the list has items.
    */
   public int setNewsCate(String cate){
        if (null!=infos&&infos.size()>0){
            newsposition =-1;
                for (int i = 0; i < infos.size(); i++) {
                    if (cate.equals(infos.get(i).getCate_id())){
                        newsposition=i;
                        return newsposition;
                    }
                }
        }
        return -1;
    }
}
