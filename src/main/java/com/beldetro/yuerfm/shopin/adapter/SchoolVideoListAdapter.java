/*
 * Lists the videos of one album as rows of cover, name, formatted play count, duration and a play
 * badge. Access depends on VideoListManager's bought flag: without a purchase only the first two
 * rows play, and the rest show a lock and refuse taps. A tap on a playable row posts a
 * VideoInfoEvent with the row position and video id on the event bus rather than starting playback
 * itself. The caller marks the playing row through setPlayingItem, and that row then shows a pause
 * icon.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lx.EventBusManager;
import com.lx.lxlibrary.event.VideoInfoEvent;
import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.beldetro.yuerfm.utils.TextFormatUtils;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.List;
import java.util.Objects;

public class SchoolVideoListAdapter extends RecyclerView.Adapter<SchoolVideoListAdapter.MyViewHolder> {
    /**
     * Held as given; may be null, which counts as an empty list.
     */
    List<VideoHomeBean> infos;
    /**
     * Position of the row shown as playing; -1 matches no row.
     */
    int playingItem = -1;
    public SchoolVideoListAdapter(List<VideoHomeBean> infos) {
        this.infos = infos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_video_list_recycle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Positions past the list end are skipped and leave the row as it was.
        if ( infos!= null && infos.size()>position){
            ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader().loadImage(holder.itemView.getContext(), ImageConfigImpl.builder()
                    .imageRadius(ArmsUtils.dip2px(holder.itemView.getContext(),10)).imageView(holder.ivPic).url(infos.get(position).getVideo_cover_origin_url()).placeholder(R.mipmap.icon_zhanwei).fallback(R.mipmap.icon_zhanwei).errorPic(R.mipmap.icon_zhanwei).build());
            holder.tvVideoName.setText(infos.get(position).getVideo_name());
            holder.tvPlayCount.setText(TextFormatUtils.format(infos.get(position).getVideo_play_count()));
            holder.tvPlayTime.setText(infos.get(position).getVideo_duration());
            // The position is captured at bind time, while the bought flag is read at tap time.
            // When not bought, positions 0 and 1 still play; from 2 up a snackbar asks the user to
            // buy.
            holder.itemView.setOnClickListener(v -> {
                if (!VideoListManager.getInstance().isBuyAlbum()){
                    if (position>=2){
                        ArmsUtils.snackbarText("请购买后观看");
                        return;
                    }

                }
                VideoInfoEvent event = new VideoInfoEvent();
                event.setCurrentPosition(position);
                event.setPlayingVideoId(infos.get(position).getVideo_id());
                EventBusManager.getInstance().post(event);
            });
            Drawable drawable;
            if (playingItem == position){
                drawable = ContextCompat.getDrawable(holder.itemView.getContext(),R.mipmap.icon_school_pause);
            }else{
                drawable = ContextCompat.getDrawable(holder.itemView.getContext(),R.mipmap.icon_school_play);
            }
            // Rows that are not bought get the trial label, and from position 2 the lock icon
            // replaces the play or pause icon.
            if (!VideoListManager.getInstance().isBuyAlbum()){
                holder.tvPlay.setText("试看");

                if (position>=2){
                    drawable = ContextCompat.getDrawable(holder.itemView.getContext(),R.mipmap.lock);
                    holder.tvPlay.setText("付费\n解锁");
                }
            }else {
                // Once bought, a text size of zero hides the label so only the icon shows.
                holder.tvPlay.setTextSize(0);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            Objects.requireNonNull(drawable).setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvPlay.setCompoundDrawables(null, drawable, null, null);
            // Only the last row shows the trailing space; with five videos, only position 4 does.
            if (infos.size()-1==position){
                holder.view_space.setVisibility(View.VISIBLE);
            }else{
                holder.view_space.setVisibility(View.GONE);
            }
        }


    }
    /**
     * Does not notify the adapter, so a row changes icon only when it is next bound.
     */
    public  void setPlayingItem(int item){
        playingItem = item;
    }
    public int getPlayingItem(){
        return playingItem;
    }
    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    /**
     * Views are looked up by id once per holder with findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvVideoName;
        public TextView tvPlayCount;
        public TextView tvPlayTime;
        public TextView tvPlay;
        public CustomRoundAngleImageView ivPic;
        public Space view_space;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVideoName = itemView.findViewById(R.id.tv_video_name);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            tvPlayTime = itemView.findViewById(R.id.tv_play_time);
            tvPlay = itemView.findViewById(R.id.tv_play);
            ivPic = itemView.findViewById(R.id.iv_pic);
            view_space = itemView.findViewById(R.id.view_space);
        }
    }
}
