/*
 * Lists plain text labels in a RecyclerView, one TextView per string, with at most five rows. The
 * cap in getItemCount and the bounds check in onBindViewHolder together keep binding inside the
 * list. A list of eight labels, for example, shows its first five, and the other three are never
 * bound.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.R;

import java.util.List;

public class AlbumLabelTipsAdapter extends RecyclerView.Adapter<AlbumLabelTipsAdapter.AlbumLabelsHolder> {

    /**
     * The list is held by reference, so the owner's changes to it show only after the owner calls
     * a notify method.
     */
    List<String> infos;

    public AlbumLabelTipsAdapter(List<String> infos) {
        this.infos = infos;
    }



    public AlbumLabelsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_school_album_textview, parent, false);
        return new AlbumLabelsHolder(view);

    }

    public void onBindViewHolder(@NonNull final AlbumLabelsHolder holder, final int position) {
       // Text is set only for the first five positions, and getItemCount reports at most five rows.
       if (infos!=null&&infos.size()>position&&position<5){
           holder.tv_tag_item.setText(infos.get(position));
       }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; at most five labels are shown.
        return infos == null ? 0 : Math.min(infos.size(), 5);
    }
    static class AlbumLabelsHolder extends RecyclerView.ViewHolder {

        public TextView tv_tag_item;
        public AlbumLabelsHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag_item=itemView.findViewById(R.id.tv_tag_item);

        }
    }
}
