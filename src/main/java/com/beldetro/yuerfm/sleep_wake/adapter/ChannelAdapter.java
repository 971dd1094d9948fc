/*
 * RecyclerView adapter for a list of channel titles in which one channel id is marked as selected.
 * Each row shows the channel name and makes a marker view visible only on the selected row.
 * Tapping a row stores its id, notifies the listener and rebinds all rows to move the marker.
 */
package com.beldetro.yuerfm.sleep_wake.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.adapeter.hoder.HomeTitleHoder;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelBean;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<HomeTitleHoder> {

    private List<ChannelBean> infos;

    private String checkChannelId;

    private OnClickItemListener listener;

    public ChannelAdapter(List<ChannelBean> infos) {
        this.infos = infos;
    }

    @NonNull
    @Override
    public HomeTitleHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_title_list, parent, false);
        return new HomeTitleHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTitleHoder holder, int position) {
        if (infos != null && infos.size() > position){
            holder.tv_title.setText(infos.get(position).getChannel_name());
            // INVISIBLE rather than GONE keeps the marker's space, so rows do not shift when the
            // selection changes. A null checkChannelId leaves every marker hidden.
            if (infos.get(position).getChannel_id().equals(checkChannelId)){
                holder.tv_name.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(view -> {
                // Uses the position captured at bind time. notifyDataSetChanged rebinds all rows,
                // so the old marker is hidden and the captured positions stay current.
                if (infos != null && infos.size() > position){
                    checkChannelId = infos.get(position).getChannel_id();
                    if (listener != null){
                        listener.onItemClick(infos.get(position).getChannel_id(), position);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    public String getCheckChannelId() {
        return checkChannelId;
    }

    /**
     * Only stores the id; rows update on their next bind.
     */
    public void setCheckChannelId(String checkChannelId) {
        this.checkChannelId = checkChannelId;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener{
        void onItemClick(String channel_id, int position);
    }
}
