/*
 * Binds rows of downloaded albums (AlbumInfo) and sends the delete icon and the size label to an
 * OnClickDownListener. The listener is handed to each holder when it is created. The adapter
 * registers each holder's xbMediaPlayListener with MusicPlayerManager when its view attaches and
 * unregisters it on detach, so registrations follow the views on screen. playAudio either pauses
 * the matching song that is playing, or starts a queue at an index and opens AudioMusicActivity.
 */
package com.beldetro.yuerfm.audio_playback_record.adpater;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.XBMediaPlayListener;
import com.lx.music.bean.Song;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AudioMusicActivity;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.util.List;

public class AudioAlbumDownAdapter extends VLDefaultAdapter<AlbumInfo> {
    int viewType;
    /**
     * getHolder copies this into each new holder, so setOnClickDownListener must be called before
     * holders are created; holders that already exist keep the earlier value, which may be null.
     */
    private OnClickDownListener mListener;
    List<AlbumInfo> infos;

    public AudioAlbumDownAdapter(List<AlbumInfo> infos, LayoutHelper layoutHelper, int viewType) {
        super(infos, layoutHelper, viewType);
        this.infos = infos;
        this.viewType = viewType;

    }

    @Override
    @NonNull
    public BaseHolder<AlbumInfo> getHolder(@NonNull View v, int viewType) {
        return new MyViewHoder(v, mListener);
    }

    /**
     * Register and unregister go together; both read the same holder field, which must not be
     * replaced while attached, or the old listener would stay registered.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseHolder<AlbumInfo> holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof MyViewHoder) {
            MusicPlayerManager.get().registerMediaPlayListener(((MyViewHoder) holder).xbMediaPlayListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseHolder<AlbumInfo> holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof MyViewHoder) {
            MusicPlayerManager.get().unregisterMediaPlayListener(((MyViewHoder) holder).xbMediaPlayListener);
        }
    }

    public void setOnClickDownListener(OnClickDownListener listener) {
        this.mListener = listener;
    }

    /**
     * onDeleteClick comes from the delete icon and onOpenClick from the size label; both receive
     * the AlbumInfo bound at that moment.
     */
    public interface OnClickDownListener {

        void onDeleteClick(AlbumInfo info);

        void onOpenClick(AlbumInfo info);
    }

    @Override

    public int getLayoutId(int viewType) {
        return R.layout.adapter_item_audio_album_record;
    }

    public class MyViewHoder extends BaseHolder<AlbumInfo> {


        private final TextView tv_day;
        private final CustomRoundAngleImageView iv_cover;
        private final TextView tv_name;
        private final TextView tv_aum_name;
        private final TextView tv_num;
        private final TextView tv_rec;
        private final ImageView iv_delet;
        private final TextView tv_size;

        /**
         * The holder's own copy of the listener, fixed when the holder is built; later adapter
         * calls to setOnClickDownListener do not change it.
         */
        private OnClickDownListener mListener;
        public XBMediaPlayListener xbMediaPlayListener;

        public MyViewHoder(View itemView, OnClickDownListener mListener) {
            super(itemView);

            tv_day = itemView.findViewById(R.id.tv_day);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_aum_name = itemView.findViewById(R.id.tv_aum_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_rec = itemView.findViewById(R.id.tv_rec);
            iv_delet = itemView.findViewById(R.id.iv_delet);
            tv_size = itemView.findViewById(R.id.tv_size);
            this.mListener = mListener;
        }

        @Override
        public void setData(@NonNull AlbumInfo data, int position) {
            // With no backing list, the bind stops early and the recycled views keep the previous
            // album's content.
            if (infos == null) {
                return;
            }


            ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(),
                    ImageConfigImpl
                            .builder()
                            .isCenterCrop(true)
                            .imageRadius(10)
                            .url(data.getAlbum_cover_origin_url())
                            .imageView(iv_cover)
                            .fallback(R.mipmap.icon_zhanwei)
                            .placeholder(R.mipmap.icon_zhanwei)
                            .build());
            // A null or empty description makes the second line repeat the album name.
            if (data.getAlbum_description() != null && data.getAlbum_description().length() > 0) {
                TextUtils.setText(tv_aum_name, data.getAlbum_description());
            } else {
                TextUtils.setText(tv_aum_name, data.getAlbum_name());
            }

            TextUtils.setText(tv_name, data.getAlbum_name());
            TextUtils.setText(tv_num, data.getAlbum_media_count());
            TextUtils.setText(tv_size, data.getAlbum_down_size());




            // The lambdas capture this bind's data; each rebind installs new listeners, so a tap
            // always reports the album currently shown.
            iv_delet.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onDeleteClick(data);
                }
            });

            tv_size.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onOpenClick(data);
                }
            });


        }

        /**
         * Toggles playback for queue entry index. The index must be within the queue, or get throws.
         */
        private void playAudio(MusicPlaylist playlist, int index, int viewType) {

            // Nothing is playing when getPlayingSong returns null, and the else branch then starts
            // the queue.
            Song playingSong = MusicPlayerManager.get().getPlayingSong();

            Song song = playlist.getQueue().get(index);
            // Compares by URL, not by object. Only a matching URL that is currently playing is
            // paused; anything else starts the queue at index and opens the player screen.
            if (song != null && playingSong != null && null != playingSong.getUrl() && song.getUrl() != null && song.getUrl().equals(playingSong.getUrl()) && MusicPlayerManager.get().isPlaying()) {

                MusicPlayerManager.get().pause();
            } else {

                // Starts the queue at index and opens the player screen; when the same URL is only
                // paused, this branch is also taken, so playback restarts through playQueue.
                MusicPlayerManager.get().playQueue(playlist, index);
                ArmsUtils.startActivity(new Intent(itemView.getContext(), AudioMusicActivity.class));
            }

        }
    }
}
