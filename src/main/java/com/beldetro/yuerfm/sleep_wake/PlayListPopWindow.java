/*
 * Shows the current playback queue in a full-window popup, one row per queued song with a title
 * and a playing indicator, and lets the user pause the playing song, jump to another row or cycle
 * the play mode. The constructor turns the player's queue into row beans, looking up saved
 * playback and download records for each song before getStepList wraps those beans in an adapter.
 * The popup registers itself as a player listener so progress, pause and completion events can
 * update the beans and refresh the list. dismiss() clears the beans and unregisters the listener,
 * so the callbacks have nothing left to update after the popup closes.
 */
package com.beldetro.yuerfm.sleep_wake;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.music.DownManager;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.XBMediaPlayListener;
import com.lx.music.bean.Song;
import com.lx.utils.TextUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioViewListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PlayListPopWindow extends PopupWindow implements XBMediaPlayListener {

    boolean isDesc = false;
    Activity activity;
    /**
     * Holds the player's own queue list from the constructor, in queue order, so row positions
     * line up with queue indexes.
     */
    private List<Song> queue;
    private ConstraintLayout llContent;
    private ImageView ivClose;
    private ImageView ivPlayWay;
    private RecyclerView rvList;
    /**
     * Row beans built in the constructor, one per queue entry in the same order. The field is null
     * when there is no playlist and after dismiss(), and every listener callback checks for that.
     */
    private List<AudioViewListBean> showViewListBeans;
    /**
     * Stays null when there are no rows to show, because getStepList only builds it for a
     * non-empty bean list.
     */
    private VLDefaultAdapter<AudioViewListBean> vlDefaultAdapter;

    public PlayListPopWindow(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_play_list_sleep_wake, null);
        llContent = contentView.findViewById(R.id.ll_content);
        ivClose = contentView.findViewById(R.id.iv_close);
        ivPlayWay = contentView.findViewById(R.id.iv_play_way);
        rvList = contentView.findViewById(R.id.rv_list);
        // The player changes the mode first, then the icon is redrawn from the player's new mode,
        // so the icon always follows the player and not a local copy.
        ivPlayWay.setOnClickListener(v -> {
            MusicPlayerManager.get().switchPlayMode();
            switchPlayModel();
        });
        // Draws the icon for the mode that is active when the popup opens.
        switchPlayModel();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(delegateAdapter);
        // With no playlist, showViewListBeans stays null and the list is left empty.
        MusicPlaylist musicPlaylist = MusicPlayerManager.get().getMusicPlaylist();
        if (musicPlaylist != null) {
            showViewListBeans = new ArrayList<>();
            int i = 0;
            queue = musicPlaylist.getQueue();
            for (Song song: queue) {
                AudioViewListBean audioViewListBean = new AudioViewListBean();
                audioViewListBean.setSong(song);
                // The counter is incremented before use, so row ids are 1-based: the first song
                // gets "1", the second "2", and so on.
                i++;
                audioViewListBean.setId("" + i);
                audioViewListBean.setSongId(song.getId());
                audioViewListBean.setName(song.getTitle());
                // Only the first saved playback record for the song is used, even if the query
                // returns several.
                List<AudioPlaybackRecord> list = LitePal.where("songId = ?", song.getId()).find(AudioPlaybackRecord.class);
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // A zero total or zero progress shows "0%", which also keeps the division
                    // below from ever dividing by zero.
                    if (list.get(0).getTotalBytes() == 0 || list.get(0).getSoFarBytes() == 0) {
                        audioViewListBean.setPlayProcess("0%");
                    } else {
                        // The ratio is rounded half-up to two decimals before scaling. For
                        // example, 512 of 1024 bytes gives 0.50 and "50%", 974 of 1000 gives 0.97
                        // and 97, and 985 of 1000 gives 0.99 and 99.
                        int process = (int) Math.round(new BigDecimal(list.get(0).getSoFarBytes()).divide(new BigDecimal(list.get(0).getTotalBytes()), 2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100);
                        // Anything at 98 or above is shown as finished, so the 985 of 1000 case
                        // above becomes "100%".
                        if (process >= 98) {
                            process = 100;
                        }
                        audioViewListBean.setPlayProcess(process + "%");
                    }
                } else {
                    //未开始
                    audioViewListBean.setPlayProcess("-1");
                }
                // The download label comes from the first download record's status. A song with no
                // record at all gets the same value as an unknown status.
                List<AudioDownRecord> downRecordList = LitePal.where("songId = ?", song.getId()).find(AudioDownRecord.class);
                if (downRecordList != null && downRecordList.size() > 0) {
                    // The label is reset to empty first, then always overwritten by one of the
                    // switch branches below.
                    audioViewListBean.setIsDown("");
                    switch (downRecordList.get(0).getStatus()) {
                        case 0:
                            audioViewListBean.setIsDown("暂停下载");
                            break;
                        case DownManager.STATUS_WAITING:
                            audioViewListBean.setIsDown("等待下载");
                            break;
                        case DownManager.STATUS_DOWNLOADING:
                            audioViewListBean.setIsDown("已下载" + downRecordList.get(0).getProgress() + "%");
                            break;
                        case DownManager.STATUS_DONE:
                            audioViewListBean.setIsDown("R.mipmap.icon_down_end");
                            break;
                        default:
                            audioViewListBean.setIsDown("R.mipmap.down_music_icon");
                            break;
                    }
                } else {
                    audioViewListBean.setIsDown("R.mipmap.down_music_icon");
                }
                showViewListBeans.add(audioViewListBean);
            }
        }

        // Registered before the adapter exists. The callbacks return early while vlDefaultAdapter
        // is null, so an event arriving now does nothing.
        MusicPlayerManager.get().registerMediaPlayListener(this);
        // This must run after showViewListBeans is filled, because it only builds the adapter when
        // that list has entries.
        getStepList();
        if (vlDefaultAdapter != null) delegateAdapter.addAdapter(vlDefaultAdapter);
        setContentView(contentView);
        // The content view fills the whole window, so a tap on its empty area closes the popup.
        contentView.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(v -> dismiss());
        // This empty listener makes the panel consume its own taps, so a tap on the panel does not
        // reach the root's dismiss listener.
        llContent.setOnClickListener(v -> {

        });

        //设置可以获取集点
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The popup covers the whole window, so the root catches outside taps.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Maps the player's four known modes to their icons. Any other mode value leaves the current
     * icon unchanged.
     */
    public void switchPlayModel() {
        if (ivPlayWay != null) {
            int playMode = MusicPlayerManager.get().getPlayMode();
            if (playMode == MusicPlayerManager.PLAY_MODE_LOOP) {
                ivPlayWay.setImageResource(R.mipmap.music_function_play_cycle_b);
            } else if (playMode == MusicPlayerManager.PLAY_MODE_SINGLE) {
                ivPlayWay.setImageResource(R.mipmap.music_function_play_single_b);
            } else if (playMode == MusicPlayerManager.PLAY_MODE_RANDOM) {
                ivPlayWay.setImageResource(R.mipmap.music_function_play_random_b);
            } else if (playMode == MusicPlayerManager.PLAY_MODE_ORDER) {
                ivPlayWay.setImageResource(R.mipmap.music_function_play_order_b);
            }
        }
    }

    /**
     * Builds the single-column adapter over showViewListBeans. It does nothing when that list is
     * null or empty.
     */
    public void getStepList() {
        LinearLayoutHelper carouselLayoutHelper = new LinearLayoutHelper();
        if (showViewListBeans != null && showViewListBeans.size() > 0) {
            // Every row uses one layout. The trailing 0 is passed to VLDefaultAdapter unchanged.
            vlDefaultAdapter = new VLDefaultAdapter<AudioViewListBean>(showViewListBeans, carouselLayoutHelper, 0) {

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_play_sleep_wake_pop;
                }

                @NonNull
                @Override
                public BaseHolder<AudioViewListBean> getHolder(@NonNull View v, int viewType) {
                    return new BaseHolder<AudioViewListBean>(v) {
                        private ImageView ivMusicPlay;
                        private ImageView ivMusicPause;
                        private TextView tvListTitle;

                        @Override
                        public void setData(@NonNull AudioViewListBean data, int position) {
                            // Views are looked up again on each bind, because the holder's fields
                            // are only set here.
                            ivMusicPlay = v.findViewById(R.id.iv_play_status_playing);
                            ivMusicPause = v.findViewById(R.id.iv_play_status_pause);
                            tvListTitle = v.findViewById(R.id.tv_list_title);
                            TextUtils.setText(tvListTitle, data.getName());
                            // A row animates only while the player is playing and its song id
                            // matches the playing song. A paused player shows the static icon on
                            // every row.
                            if (MusicPlayerManager.get().isPlaying()) {
                                if (data.getSongId().equals(MusicPlayerManager.get().getPlayingSong().getId())) {
                                    setImageViewAnimation(View.VISIBLE);
                                } else {
                                    setImageViewAnimation(View.GONE);
                                }
                            } else {
                                setImageViewAnimation(View.GONE);
                            }
                            // Tapping the row of the song that is playing pauses it. Any other tap
                            // starts the queue at this row's position, which matches the queue
                            // index because the rows were built in queue order.
                            v.setOnClickListener(v1 -> {
                                if (MusicPlayerManager.get().isPlaying() && MusicPlayerManager.get().getCurrentSong().getId().equals(data.getSongId())) {
                                    MusicPlayerManager.get().pause();
                                } else {
                                    MusicPlayerManager.get().playQueueItem(position);
                                }
                            });

                        }

                        private void setImageViewAnimation(int status) {
                            ivMusicPlay.setVisibility(status);
                            // The playing image's drawable must be an AnimationDrawable, otherwise
                            // this cast throws.
                            AnimationDrawable drawable = ((AnimationDrawable) ivMusicPlay.getDrawable());
                            // The animated and static icons are always toggled as a pair, so
                            // exactly one of them is visible.
                            if (status == View.VISIBLE) {
                                ivMusicPause.setVisibility(View.GONE);
                                drawable.start();
                            } else {
                                ivMusicPause.setVisibility(View.VISIBLE);
                                drawable.stop();
                            }
                        }
                    };
                }
            };
        }
    }

    @Override
    public void dismiss() {
        // The window is closed first, then the bean list is emptied and nulled, so later callbacks
        // see null and skip their updates.
        super.dismiss();
        if (showViewListBeans != null) {
            showViewListBeans.clear();
            showViewListBeans = null;
        }
        // Without this the player would keep calling back into a closed popup.
        MusicPlayerManager.get().unregisterMediaPlayListener(this);
    }

    @Override
    public void onSongChanged(Song old, Song newSong) {

    }

    @Override
    public void onSongStart(Song song) {

    }

    /**
     * Rebinds every row so setData sees that the player is no longer playing and stops the row
     * animation.
     */
    @Override
    public void onSongPause(Song song) {
        if (song != null) {
            if (showViewListBeans != null && showViewListBeans.size() > 0) {
                if (vlDefaultAdapter != null) {
                    vlDefaultAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onSongStop(Song song) {

    }

    /**
     * Updates only the row whose song id matches the event, then redraws the whole list on every
     * progress tick.
     */
    @Override
    public void onSongProgress(Song song, int progress, int duration) {
        if (song != null) {
            if (showViewListBeans != null && showViewListBeans.size() > 0) {
                if (vlDefaultAdapter == null) return;
                for (int i = 0; i < showViewListBeans.size(); i++) {
                    if (showViewListBeans.get(i).getSongId().equals(song.getId())) {
                        if (duration == 0 || progress == 0) {
                            showViewListBeans.get(i).setPlayProcess("0%");
                        } else {
                            // Less than 2000 remaining counts as finished. For example, duration
                            // 60000 and progress 58500 becomes 60000 and shows "100%", while
                            // progress 30000 gives 0.50 and "50%".
                            if (duration - progress < 2000) {
                                progress = duration;
                            }
                            // Same two-decimal half-up rounding as the constructor. Duration is
                            // non-zero here because zero was handled above.
                            int process = (int) Math.round(new BigDecimal(progress).divide(new BigDecimal(duration), 2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100);
                            showViewListBeans.get(i).setPlayProcess(process + "%");
                        }
                    }
                }
                vlDefaultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSongPlayCompletion(Song song) {
        if (song != null) {
            if (showViewListBeans != null && showViewListBeans.size() > 0) {
                if (vlDefaultAdapter == null) return;
                for (int i = 0; i < showViewListBeans.size(); i++) {
                    if (showViewListBeans.get(i).getSongId().equals(song.getId())) {
                        // Completion forces the matching row to "100%", whatever the last progress
                        // tick showed.
                        showViewListBeans.get(i).setPlayProcess("100%");
                    }
                }
                vlDefaultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onListPlayCompletion(MusicPlaylist playlist) {

    }

    @Override
    public void onSongPlayPrepared(Song song) {

    }

    @Override
    public void onSongPlayModelChanged(int model) {

    }
}
