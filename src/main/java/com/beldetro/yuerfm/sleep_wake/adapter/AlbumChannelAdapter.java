/*
 * RecyclerView adapter for a row of album covers in which one album id is marked as selected.
 * Binding loads each cover with rounded corners and shows a shade over every album except the
 * selected one. Tapping a cover records its id, reports it to the listener and rebinds the whole
 * list so the shade moves. Callers can also set the selection directly or replace the list
 * contents.
 */
package com.beldetro.yuerfm.sleep_wake.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.List;

public class AlbumChannelAdapter extends RecyclerView.Adapter<AlbumChannelAdapter.AlbumViewHolder> {
    private List<AudioAumdBean.AlbumBean> infos;

    /**
     * Id of the selected album. While it is null every item stays shaded, because equals against
     * null is false.
     */
    private String albumCheckId;

    private OnClickItemListener listener;

    public AlbumChannelAdapter(List<AudioAumdBean.AlbumBean> infos){ this.infos = infos;}

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_album_list, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        // A position past the end of the list leaves the holder unchanged.
        if (infos != null && infos.size() > position){
            // The 12 dp corner radius is converted to pixels for the current screen. One image is
            // used as placeholder, error image and fallback.
            ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader().loadImage(holder.itemView.getContext(),
                    ImageConfigImpl.builder().imageRadius(ArmsUtils.dip2px(holder.itemView.getContext(), 12.0F)).imageView(holder.ivAlbumImg)
                            .url(infos.get(position).getAlbum_cover_origin_url()).placeholder(R.mipmap.icon_zhanwei)
                            .errorPic(R.mipmap.icon_zhanwei).fallback(R.mipmap.icon_zhanwei).build());

            // Example: with albumCheckId "7" and ids ["3", "7"], item 0 keeps its shade and item 1
            // shows uncovered.
            if (infos.get(position).getAlbum_id().equals(albumCheckId)){
                holder.ivShade.setVisibility(View.GONE);
            } else {
                holder.ivShade.setVisibility(View.VISIBLE);
            }

            // The lambda captures the position at bind time. notifyDataSetChanged rebinds every
            // row, which refreshes those captured positions and unshades only the newly chosen
            // album.
            holder.ivAlbumImg.setOnClickListener(view -> {
                if (infos != null && infos.size() > position){
                    albumCheckId = infos.get(position).getAlbum_id();
                    if (listener != null){
                        listener.onItemClick(infos.get(position).getAlbum_id(), position);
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


    static class AlbumViewHolder extends RecyclerView.ViewHolder{

        public CustomRoundAngleImageView ivAlbumImg;
        public ImageView ivShade;

        public AlbumViewHolder(View view){
            super(view);
            ivAlbumImg = view.findViewById(R.id.iv_album_img);
            ivShade = view.findViewById(R.id.iv_shade);
        }
    }

    public List<AudioAumdBean.AlbumBean> getInfos() {
        return infos;
    }

    /**
     * Copies the new items into the existing list instead of replacing the reference. Nothing
     * happens if either list is null.
     */
    public void setInfos(List<AudioAumdBean.AlbumBean> infos) {
        if (infos != null && this.infos != null) {
            this.infos.clear();
            this.infos.addAll(infos);
            notifyDataSetChanged();
        }
    }

    public String getAlbumCheckId() {
        return albumCheckId;
    }

    /**
     * Only stores the id; rows show the new selection on their next bind.
     */
    public void setAlbumCheckId(String albumCheckId) {
        this.albumCheckId = albumCheckId;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener{
        void onItemClick(String album_id, int position);
    }
}
