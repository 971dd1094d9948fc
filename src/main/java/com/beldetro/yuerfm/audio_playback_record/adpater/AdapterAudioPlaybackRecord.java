/*
 * Shows audio playback-history rows, each with a cover, title, subtitle, time, a played
 * percentage, and a day header and divider that group rows by day number. Records marked as
 * downloads also get a download label and a file size. MyViewHoder.setData reads the neighbouring
 * records from the shared infos list to place the header and divider, and builds a new playback
 * listener on each bind. That listener is registered with MusicPlayerManager only while the row is
 * attached, and it writes playback progress back into the record itself. Tapping a row turns the
 * whole list into a playlist and plays it from that row. Tapping the download label calls
 * download, which asks for storage permission first.
 */
package com.beldetro.yuerfm.audio_playback_record.adpater;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.AppManager;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.music.DownManager;
import com.lx.music.LogUtil;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.XBMediaPlayListener;
import com.lx.music.bean.Song;
import com.lx.utils.ArmsUtils;
import com.lx.utils.PermissionUtil;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AudioMusicActivity;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class AdapterAudioPlaybackRecord extends VLDefaultAdapter<AudioPlaybackRecord> {

    /**
     * The same list handed to the base adapter. setData reads the previous and next records from
     * it for the header and divider, and the row click builds the playlist from it, so its order
     * must match the order on screen.
     */
    List<AudioPlaybackRecord> infos;

    public AdapterAudioPlaybackRecord(List<AudioPlaybackRecord> infos, LayoutHelper layoutHelper, int layoutId) {
        super(infos, layoutHelper, layoutId);
        this.infos = infos;
    }

    @NonNull
    @Override
    public BaseHolder<AudioPlaybackRecord> getHolder(@NonNull View v, int viewType) {
        // Every view type gets the same holder type, so each row carries its own playback
        // listener.
        return new MyViewHoder(v);
    }

    /**
     * Registers the listener built by this holder's latest setData. Together with the detach
     * override below, this keeps rows that have scrolled off screen from receiving progress
     * callbacks.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseHolder<AudioPlaybackRecord> holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof MyViewHoder) {
            MusicPlayerManager.get().registerMediaPlayListener(((MyViewHoder) holder).xbMediaPlayListener);
        }
    }

    /**
     * Unregisters the same listener object that was registered on attach. A rebind while attached
     * has already unregistered the old listener itself, before replacing the field.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseHolder<AudioPlaybackRecord> holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof MyViewHoder) {
            MusicPlayerManager.get().unregisterMediaPlayListener(((MyViewHoder) holder).xbMediaPlayListener);
        }
    }

    /**
     * viewType is ignored, so every row inflates this one layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_itme_record;
    }

    /**
     * Asks for storage permission, then downloads song with its percentage on label and runs
     * completed when it is done, as long as label keeps the tag it had at the start. A finished
     * download (done) only shows a message.
     */
    public static void download(Song song, boolean done, TextView label, Runnable completed) {
        // The tag is read once, here. The progress and completed callbacks compare against it
        // later to tell whether label still shows the same record.
        Object tag = label.getTag();
        // The RxPermissions argument casts the activity from AppManager to FragmentActivity. That
        // activity must be one, or the cast throws ClassCastException before any permission
        // request is made.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (!done) {
                    DownManager.getInstance().createDownloadTask(song, new DownManager.DownProgress() {
                        @Override
                        public void pending(AudioDownRecord record) {
                        }

                        @Override
                        public void progress(AudioDownRecord record, int progress) {
                            // A row's holder rebound to another record before the download
                            // ends has another tag, and is left alone.
                            if (Objects.equals(tag, label.getTag())) {
                                label.setText("下载" + progress + "%");
                            }
                        }

                        @Override
                        public void error(AudioDownRecord record) {
                            // This message appears even when the label has since moved to another
                            // record, because this callback checks no tag.
                            ArmsUtils.snackbarText("下载失败");
                        }

                        @Override
                        public void paused(AudioDownRecord record) {
                        }

                        @Override
                        public void completed(AudioDownRecord record) {
                            if (Objects.equals(tag, label.getTag())) {
                                completed.run();
                            }
                        }
                    });
                } else {
                    ArmsUtils.snackbarText("已经下载");
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // A plain denial asks the user to grant storage. A denial with "never ask again"
                // points to the system settings path instead, because the system dialog will not
                // appear again.
                ArmsUtils.snackbarText("请打开储存权限，否则该功能无法使用");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ArmsUtils.snackbarText("请前往手机设置-应用管理-找到app-打开权限管理-打开储存权限");
            }
        }, new RxPermissions((FragmentActivity) AppManager.getAppManager().getFragmentActivity()));
    }

    public class MyViewHoder extends BaseHolder<AudioPlaybackRecord> {
        private final TextView tv_day;
        private final CustomRoundAngleImageView iv_cover;
        private final TextView tv_name;
        private final TextView tv_aum_name;
        private final TextView tv_time;
        private final TextView tv_progress;
        private final ImageView iv_delet;
        private final View view_bg;
        private final TextView tv_size;
        private final TextView tv_text_down;
        /**
         * Replaced on every bind, so it always refers to the record most recently bound to this
         * holder. A holder rebound while attached swaps the registered one in setData.
         */
        public XBMediaPlayListener xbMediaPlayListener;

        public MyViewHoder(View view) {
            super(view);
            tv_day = view.findViewById(R.id.tv_day);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_aum_name = view.findViewById(R.id.tv_aum_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_progress = view.findViewById(R.id.tv_progress);
            iv_delet = view.findViewById(R.id.iv_delet);
            view_bg = view.findViewById(R.id.view_bg);
            tv_size = view.findViewById(R.id.tv_size);
            tv_text_down = view.findViewById(R.id.tv_text_down);
            // A row removed after the list shrank, or still shown when the screen closes, gets no
            // detach call from the adapter, so its listener also follows the row's window.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Reads the field at attach time, so it registers whichever listener the last
                    // setData installed.
                    MusicPlayerManager.get().registerMediaPlayListener(xbMediaPlayListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    MusicPlayerManager.get().unregisterMediaPlayListener(xbMediaPlayListener);
                }
            });
        }

        @Override
        public void setData(@NonNull AudioPlaybackRecord data, int position) {
            // With no list, the row is left exactly as its previous bind drew it, including its
            // click listeners.
            if (infos == null) {
                return;
            }
            //如果是下载
            if (data.isDownload()) {
                // A partial progress (1 to 99) shows 已下载 with its percentage. The status switch
                // runs afterwards and overwrites that for any status it matches; for example,
                // progress 40 with STATUS_DOWNLOADING ends as 开始下载. With progress 0 or 100 and an
                // unmatched status, the label keeps the visibility and text of its previous bind.
                if (data.getProgress() != 0 && data.getProgress() != 100) {
                    tv_text_down.setVisibility(View.VISIBLE);
                    tv_text_down.setText("已下载" + data.getProgress() + "%");
                }
                // status 3 is a finished download and shows no label
                switch (data.getStatus()) {
                    case DownManager.STATUS_FAILED:
                        tv_text_down.setVisibility(View.VISIBLE);
                        tv_text_down.setText("下载失败");
                        break;
                    // The paused status is matched by the literal 0, not by a DownManager
                    // constant.
                    case 0:
                        tv_text_down.setVisibility(View.VISIBLE);
                        tv_text_down.setText("暂停下载");
                        break;
                    case DownManager.STATUS_WAITING:
                        tv_text_down.setVisibility(View.VISIBLE);
                        tv_text_down.setText("等待下载");
                        break;
                    case DownManager.STATUS_DOWNLOADING:
                        tv_text_down.setVisibility(View.VISIBLE);
                        tv_text_down.setText("开始下载");
                        break;
                    case DownManager.STATUS_DONE:
                        tv_text_down.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Tapping the label asks for storage permission before queuing a download. The
                // download is built from this row's record, not from the row's current position,
                // and the label's tag tells its progress which record the row shows.
                tv_text_down.setTag(data.getSongId());
                // The click listener is replaced on each bind, so a tap always uses the record
                // last bound to this row.
                tv_text_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Song song = new Song();
                        song.setCoverUrl(data.getPic());
                        song.setTitle(data.getName());
                        song.setUrl(data.getUrl());
                        song.setId(data.getSongId());
                        song.setAudio_id(data.getSongId());
                        song.setDescription(data.getTime());
                        song.setAlbumName(data.getDuration());
                        song.setPath(data.getPath());
                        song.setAlbum_id(data.getMediaId());
                        // The done flag is read from the record's status at click time, not at
                        // bind time. When the download completes, the label is hidden.
                        download(song, data.getStatus() == DownManager.STATUS_DONE, tv_text_down, () -> tv_text_down.setVisibility(View.GONE));
                    }
                });
                tv_size.setVisibility(View.VISIBLE);
                // The size comes from Android's Formatter applied to getTotalBytes, using the
                // device locale's units.
                String formatStr = Formatter.formatFileSize(itemView.getContext(), data.getTotalBytes());
                TextUtils.setText(tv_size, formatStr);
                // Downloaded records get a circular cover. The other branch uses a center-cropped
                // cover with 5-pixel corners and an error image.
                ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(), ImageConfigImpl.builder()
                        .isCircle(true)
                        .url(data.getPic())
                        .imageView(iv_cover)
                        .fallback(R.mipmap.icon_zhanwei)
                        .placeholder(R.mipmap.icon_zhanwei).build());
            } else {
                // Non-download rows hide both the download label and the size text.
                tv_text_down.setVisibility(View.GONE);
                ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(), ImageConfigImpl.builder()
                        .isCenterCrop(true)
                        .imageRadius(5)
                        .url(data.getPic())
                        .imageView(iv_cover)
                        .placeholder(R.mipmap.icon_zhanwei)
                        .fallback(R.mipmap.icon_zhanwei)
                        .errorPic(R.mipmap.icon_zhanwei)
                        .build());
                tv_size.setVisibility(View.GONE);
            }
            // Each tap rebuilds the playlist from every record in infos, in list order. The
            // position captured by this bind is then the index of the tapped record in that queue,
            // as long as the list has not changed since the bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing or empty list does nothing, so playAudio never receives an empty
                    // queue.
                    if (infos != null && infos.size() > 0) {
                        MusicPlaylist list = new MusicPlaylist();
                        list.clear();
                        for (int i = 0; i < infos.size(); i++) {
                            Song song = new Song();
                            song.setCoverUrl(infos.get(i).getPic());
                            song.setPath(infos.get(i).getPath());
                            song.setTitle(infos.get(i).getName());
                            song.setUrl(infos.get(i).getUrl());
                            song.setId(infos.get(i).getSongId());
                            song.setDescription(infos.get(i).getTime());
                            song.setAlbumName(infos.get(i).getDuration());
                            song.setAudio_id(infos.get(i).getSongId());
                            song.setAlbum_id(infos.get(i).getMediaId());
                            list.addSong(song);
                        }
                        playAudio(list, position, data.getSoFarBytes());
                    }
                }
            });

            // The previous listener is unregistered before the field is replaced. Otherwise it
            // would stay registered with MusicPlayerManager and keep writing this row's views for
            // its old record.
            MusicPlayerManager.get().unregisterMediaPlayListener(xbMediaPlayListener);
            xbMediaPlayListener = new XBMediaPlayListener() {
                @Override
                public void onSongPlayModelChanged(int model) {

                }
                @Override
                public void onSongProgress(Song song, int progress, int duration) {
                    if (tv_progress != null) {
                        // The update is posted to the view so that the view changes run on the
                        // main thread, whichever thread the callback came from.
                        tv_progress.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only progress for this row's song is applied; ids are compared
                                // with equals. Progress for any other song leaves the row
                                // unchanged.
                                if (song.getId().equals(data.getSongId())) {
                                    // The new progress and duration are stored first, and the
                                    // percentage is computed from them. The record is changed in
                                    // place, so later binds of this row start from them.
                                    data.setSoFarBytes(progress);
                                    data.setTotalBytes(duration);
                                    int totalBytes = data.getTotalBytes();
                                    int soFarBytes = data.getSoFarBytes();
                                    if (totalBytes != 0 && soFarBytes != 0) {
                                        // The ratio is rounded half-up to two decimals, then
                                        // multiplied by 100. For example, 1234 of 5000 gives
                                        // 0.2468, then 0.25, shown as 已播25%. A ratio under 0.005,
                                        // such as 20 of 5000, rounds to 0 and hides the label.
                                        int percent = (int) Math.round(new BigDecimal(soFarBytes).divide(new BigDecimal(totalBytes), 2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100);
                                        if (percent == 0) {
                                            tv_progress.setVisibility(View.GONE);
                                        } else {
                                            tv_progress.setVisibility(View.VISIBLE);
                                            TextUtils.setText(tv_progress, "已播" + percent + "%");
                                        }
                                    } else {
                                        tv_progress.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onSongPlayCompletion(Song lastData) {
                }

                @Override
                public void onListPlayCompletion(MusicPlaylist musicPlaylist) {
                }

                @Override
                public void onSongStart(Song newSong) {
                }

                @Override
                public void onSongStop(Song song) {
                }

                @Override
                public void onSongPause(Song song) {

                }

                @Override
                public void onSongChanged(Song oldData, Song newData) {

                }

                @Override
                public void onSongPlayPrepared(Song song) {
                }
            };
            // A holder bound while detached is registered later by the view's attach listener, so
            // the manager holds the listener only while the row is on screen.
            if (itemView.isAttachedToWindow()) {
                MusicPlayerManager.get().registerMediaPlayListener(xbMediaPlayListener);
            }
            // The day bucket is today's day number minus the record's
            // getData(). A difference of 0 gives 今天, 1 gives 昨天, and above 1 gives 更早. No branch
            // matches a negative difference, so no text is set.
            int oldday = data.getData();
            LogUtil.e("zzc", "oldday | " + oldday);
            int day = ArmsUtils.getToday();
            // The first row always shows the header, because there is no row above to compare
            // with.
            if (position == 0) {
                tv_day.setVisibility(View.VISIBLE);
                if (day - oldday == 0) {
                    tv_day.setText("今天");
                } else if (day - oldday == 1) {
                    tv_day.setText("昨天");
                } else if (day - oldday > 1) {
                    tv_day.setText("更早");
                }
            } else {
                // position is above 0 here, so position - 1 is never negative. If it falls past
                // the end of the list, the header keeps its visibility from the previous bind.
                if (position - 1 < infos.size()) {
                    LogUtil.e("zzc", "oldday -1 | " + (infos.get(position - 1).getData()));
                    if (infos.get(position - 1).getData() != data.getData()) {
                        tv_day.setVisibility(View.VISIBLE);
                        if (day - oldday == 0) {
                            tv_day.setText("今天");
                        } else if (day - oldday == 1) {
                            tv_day.setText("昨天");
                        } else if (day - oldday > 1) {
                            tv_day.setText("更早");
                            // When the row above is also more than a day old, an older row hides
                            // its header, so all older days share one 更早 heading. For example,
                            // with today 100, the row above 97 and this row 95, the header is
                            // hidden.
                            if (day - (infos.get(position - 1).getData()) > 1) {
                                tv_day.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // The day number equals the row above, so the header is hidden and this
                        // row joins that group.
                        tv_day.setVisibility(View.GONE);
                    }
                }
            }
            // The divider appears only between rows whose values differ, and not between two 更早
            // rows. The last row always has it.
            if (position + 1 < infos.size()) {
                // Download rows compare getDowndata of both rows. The 更早 test, however, takes this
                // row's age from getData and the next row's age from getDowndata.
                if (data.isDownload()) {
                    if ((infos.get(position + 1).getDowndata()) != (data.getDowndata())) {
                        if (day - oldday > 1 && (day - infos.get(position + 1).getDowndata() > 1)) {
                            view_bg.setVisibility(View.GONE);
                        } else {
                            view_bg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        view_bg.setVisibility(View.GONE);
                    }
                } else {
                    if (infos.get(position + 1).getData() != (data.getData())) {
                        // For example, with today 100, this row 99 and the next row 95, the values
                        // differ and this row is only 1 day old, so the divider shows. With this
                        // row 97 and the next 95, both are older than a day and the divider is
                        // hidden.
                        if (day - oldday > 1 && (day - infos.get(position + 1).getData() > 1)) {
                            view_bg.setVisibility(View.GONE);
                        } else {
                            view_bg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        view_bg.setVisibility(View.GONE);
                    }
                }

            } else {
                view_bg.setVisibility(View.VISIBLE);
            }
            // The subtitle shows getDuration when it is non-empty and falls back to the name
            // otherwise.
            if (data.getDuration() != null && data.getDuration().length() > 0) {
                TextUtils.setText(tv_aum_name, data.getDuration());
            } else {
                TextUtils.setText(tv_aum_name, data.getName());
            }
            TextUtils.setText(tv_name, data.getName());
            TextUtils.setText(tv_time, data.getTime());
            // Same rounding as in onSongProgress, applied to the values stored on the record,
            // which that listener updates in place.
            int totalBytes = data.getTotalBytes();
            int soFarBytes = data.getSoFarBytes();
            if (soFarBytes != 0 && totalBytes != 0) {
                int percent = (int) Math.round(new BigDecimal(soFarBytes).divide(new BigDecimal(totalBytes), 2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100);
                if (percent == 0) {
                    tv_progress.setVisibility(View.GONE);
                } else {
                    tv_progress.setVisibility(View.VISIBLE);
                    TextUtils.setText(tv_progress, "已播" + percent + "%");
                }
            } else {
                tv_progress.setVisibility(View.GONE);
            }
            iv_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // Forwards action code 2 with this record and the position from this bind;
                        // the school adapter uses 1 for its delete. With no listener set, the tap
                        // does nothing.
                        mOnItemClickListener.onItemClick(itemView, 2, data, position);
                    }
                }
            });
        }

        private void playAudio(MusicPlaylist list, int songPosi, int position) {
            // songPosi must lie inside the queue, otherwise nothing happens.
            if (list != null && list.getQueue() != null && list.getQueue().size() > songPosi) {
                Song playingSong = MusicPlayerManager.get().getPlayingSong();
                Song song = list.getQueue().get(songPosi);
                // If the tapped song's URL equals the one now playing and the player is playing,
                // only the player screen opens, so playback is not restarted. A paused or
                // different song, or any missing URL, restarts the queue from songPosi.
                if (song != null && playingSong != null && playingSong.getUrl() != null && song.getUrl() != null &&
                        song.getUrl().equals(playingSong.getUrl()) && MusicPlayerManager.get().isPlaying()) {
                    ArmsUtils.startActivity(new Intent(itemView.getContext(), AudioMusicActivity.class));
                } else {
                    MusicPlayerManager.get().playQueue(list, songPosi);
                    ArmsUtils.startActivity(new Intent(itemView.getContext(), AudioMusicActivity.class));
                }
            }
        }
    }

}
