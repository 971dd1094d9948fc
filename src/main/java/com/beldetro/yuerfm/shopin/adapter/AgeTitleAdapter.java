/*
 * Shows a list of selectable text tags in a RecyclerView, drawing each row from an AgeTitleBean
 * and styling it by that bean's checked flag. Taps go back to the owner as a position through the
 * listener interface. The adapter never changes checked state itself, so the caller must update
 * the beans and notify the adapter before rows restyle.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.shopin.bean.AgeTitleBean;

import java.util.List;

public class AgeTitleAdapter extends RecyclerView.Adapter<AgeTitleAdapter.AgeTitleHolder> {

    List<AgeTitleBean> infos;
    OnClickItmeListenr listenr;

    public AgeTitleAdapter(List<AgeTitleBean> infos,OnClickItmeListenr listenr) {
        this.infos = infos;
        this.listenr = listenr;
    }



    public AgeTitleAdapter.AgeTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_recycle_textview, parent, false);
        return new AgeTitleAdapter.AgeTitleHolder(view);

    }

    public void onBindViewHolder(@NonNull final AgeTitleAdapter.AgeTitleHolder holder, final int position) {

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's styling.
        holder.tv_tag_item.setText(infos.get(position).getText());
        if(infos.get(position).isChecked()){

            holder.tv_tag_item.setBackgroundResource(R.drawable.shape_radius_7e6bd9);
            holder.tv_tag_item.setTextColor(Color.parseColor("#7e6bd9"));
        }else{

            holder.tv_tag_item.setBackgroundResource(R.drawable.shape_radius_f6f6f6);
            holder.tv_tag_item.setTextColor(Color.parseColor("#777777"));

        }
        // The position is captured at bind time, so if items are inserted or removed without a
        // rebind, the index reported to the listener can be stale.
        holder.itemView.setOnClickListener(view -> {
            if (listenr!=null){
                listenr.onCLikceListner(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }
    static class AgeTitleHolder extends RecyclerView.ViewHolder {

        public TextView tv_tag_item;
        public AgeTitleHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag_item=itemView.findViewById(R.id.tv_tag_item);

        }
    }
    public interface OnClickItmeListenr{
        void onCLikceListner(int position);
    }
}
