/*
 * Runs the sleep-and-wake screen, where the user picks a channel and then an album, and controls
 * playback of the player's current song. The presenter loads albums for the chosen channel and
 * audio for the chosen album, then calls back through loadAlbumList, loadAudioList and subAlbum. A
 * player listener keeps the play button and title in step with playback, and saves the current
 * song, its audio id and the progress under shared-preference keys. The chosen channel and album
 * ids are saved under shared-preference keys as well. The playlist button opens PlayListPopWindow,
 * and the subscribe button toggles the selected album's subscription once the user is logged in.
 */
package com.beldetro.yuerfm.sleep_wake;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.XBMediaPlayListener;
import com.lx.music.bean.Song;
import com.lx.net.imageloader.ImageLoader;
import com.lx.utils.ArmsUtils;
import com.lx.utils.DataHelper;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.login.popwin.LoginManager;
import com.beldetro.yuerfm.sleep_wake.adapter.AlbumChannelAdapter;
import com.beldetro.yuerfm.sleep_wake.adapter.ChannelAdapter;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelBean;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelManager;
import com.beldetro.yuerfm.sleep_wake.dageger.DaggerSleepWakeConmponent;
import com.beldetro.yuerfm.sleep_wake.mvp.contract.SleepWakeContract;
import com.beldetro.yuerfm.sleep_wake.mvp.presenter.SleepWakePresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SleepWakeActivity extends BaseActivity<SleepWakePresenter, SleepWakeContract.View> implements SleepWakeContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rv_channel_list)
    RecyclerView rvChannelList;
    @BindView(R.id.rv_album_list)
    RecyclerView rvAlbumList;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    /**
     * Set by loadAudioList to the song the player reports as playing. The play button uses it once
     * to restart the queue at that song, then clears it.
     */
    private Song indexSong;
    private List<ChannelBean> beanList;
    ImageLoader imageLoader;
    private AlbumChannelAdapter albumChannelAdapter;
    /**
     * Starts empty and is handed to the album adapter at creation. The album click handler reads
     * subscription flags from this list.
     */
    private List<AudioAumdBean.AlbumBean> albumBeanList = new ArrayList<>();
    /**
     * Subscription flag of the selected album: 1 means subscribed, and any other value is treated
     * as not subscribed.
     */
    private int isSubAlbum;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSleepWakeConmponent.builder()
                .activity(this)
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Turn on the marquee fading edge through the hidden ViewConfiguration flag
        Class<? extends ViewConfiguration> viewConfigurationClass = ViewConfiguration.get(this).getClass();
        // Fields are matched by name, ignoring case. If no field matches, nothing changes, and an
        // access failure is only printed.
        for (Field field : viewConfigurationClass.getDeclaredFields()) {
            if (field.getName().equalsIgnoreCase("mFadingMarqueeEnabled")) {
                field.setAccessible(true);
                try {
                    field.setBoolean(ViewConfiguration.get(this), true);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // The field is changed before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sleep_wake;
    }

    /**
     * Sets up a transparent, edge-to-edge status bar on Lollipop and later, and a translucent one
     * on older versions.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //设置这个是沉浸式标题
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //获取跳转传递过来的值
        String channel_id = getIntent().getStringExtra("channel_id");
        // The channel id passed in the intent is saved right away, and saved again each time the
        // user picks another channel.
        DataHelper.setStringSF(getActivity(), "s_music_channel_id", channel_id);
        // Registered here and removed in onDestroy, so the listener lives as long as the activity.
        MusicPlayerManager.get().registerMediaPlayListener(xbMediaPlayListener);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // The channel and background setup only runs when the shared channel list is non-empty.
        // The album list and its adapter are set up either way.
        beanList = ChannelManager.getInstance().getChannelBeanList();
        if (beanList != null && beanList.size() > 0) {
            // The first channel's background is loaded as a default. The loop further down loads
            // the intent channel's background over it when that channel is in the list.
            if (!android.text.TextUtils.isEmpty(beanList.get(0).getChannel_background_url())) {
                imageLoader.loadImage(this,
                        ImageConfigImpl
                                .builder()
                                .imageView(ivBg)
                                .url(beanList.get(0).getChannel_background_url())
                                .placeholder(R.mipmap.icon_sleep_bg)
                                .errorPic(R.mipmap.icon_sleep_bg)
                                .fallback(R.mipmap.icon_sleep_bg)
                                .build());
            }
            ChannelAdapter channelAdapter = new ChannelAdapter(beanList);
            channelAdapter.setCheckChannelId(channel_id);
            // Picking a channel requests its albums from page 0, switches the background if the
            // channel has one, and saves the new channel id.
            channelAdapter.setListener((channelId, position) -> {
                mPresenter.getAlbumList(channelId, 0);
                if (!android.text.TextUtils.isEmpty(beanList.get(position).getChannel_background_url())) {
                    imageLoader.loadImage(this,
                            ImageConfigImpl
                                    .builder()
                                    .imageView(ivBg)
                                    .url(beanList.get(position).getChannel_background_url())
                                    .placeholder(R.mipmap.icon_sleep_bg)
                                    .errorPic(R.mipmap.icon_sleep_bg)
                                    .fallback(R.mipmap.icon_sleep_bg)
                                    .build());
                }
                DataHelper.setStringSF(getActivity(), "s_music_channel_id", channelId);
            });
            LinearLayoutManager channelLayoutManager = new LinearLayoutManager(this);
            channelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvChannelList.setLayoutManager(channelLayoutManager);
            rvChannelList.setAdapter(channelAdapter);
            //默认加载的数据
            mPresenter.getAlbumList(channel_id, 0);
            // channel_id must be non-null here, because equals is called on it for every channel.
            for (ChannelBean bean : beanList) {
                if (channel_id.equals(bean.getChannel_id())) {
                    if (!android.text.TextUtils.isEmpty(bean.getChannel_background_url())) {
                        imageLoader.loadImage(this,
                                ImageConfigImpl
                                        .builder()
                                        .imageView(ivBg)
                                        .url(bean.getChannel_background_url())
                                        .placeholder(R.mipmap.icon_sleep_bg)
                                        .errorPic(R.mipmap.icon_sleep_bg)
                                        .fallback(R.mipmap.icon_sleep_bg)
                                        .build());
                    }
                }
            }
        }

        // Album rows start empty and are filled later by loadAlbumList.
        albumChannelAdapter = new AlbumChannelAdapter(albumBeanList);
        albumChannelAdapter.setListener((albumCheckId, position) -> {
            // The bounds check matters because albumBeanList is only the list given at creation,
            // so the position may lie outside it. In that case the previous subscription flag
            // stays.
            if (albumBeanList.size() > position) {
                isSubAlbum = albumBeanList.get(position).getAlbum_is_subscription();
                setSub();
            }
            // Requests the album's audio with 1 and 0 as the fixed arguments, passing the tapped
            // position along, then saves the album id.
            mPresenter.getAudioList(albumCheckId, 1, 0, position);
            DataHelper.setStringSF(getActivity(), "s_music_album_id", albumCheckId);
        });
        LinearLayoutManager albumLayoutManager = new LinearLayoutManager(this);
        albumLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAlbumList.setLayoutManager(albumLayoutManager);
        rvAlbumList.setAdapter(albumChannelAdapter);
    }

    /**
     * Presenter callback that replaces the album rows and marks albumCheckId as selected.
     */
    @Override
    public void loadAlbumList(List<AudioAumdBean.AlbumBean> albumBeans, String albumCheckId) {
        albumChannelAdapter.setInfos(albumBeans);
        albumChannelAdapter.setAlbumCheckId(albumCheckId);
        // If no album id matches, isSubAlbum keeps its previous value and the icon still reflects
        // that older album.
        for (AudioAumdBean.AlbumBean bean : albumBeans) {
            if (bean.getAlbum_id().equals(albumCheckId)) {
                isSubAlbum = bean.getAlbum_is_subscription();
            }
        }
        setSub();

    }

    /**
     * Shows the subscribed icon only when the flag is 1, and the unsubscribed icon otherwise.
     */
    private void setSub() {
        if (isSubAlbum == 1) {
            ivSub.setImageResource(R.mipmap.icon_sub_sleep_wake);
        } else {
            ivSub.setImageResource(R.mipmap.icon_un_sub_sleep_wake);
        }
    }

    /**
     * The list passed in is not read. The method only shows the title of the player's current song
     * and, while playing, the pause icon.
     */
    @Override
    public void loadAudioList(List<AudioAumdBean.ListBean> durableInfoBeans) {
        if (tvName != null) {
            indexSong = MusicPlayerManager.get().getPlayingSong();
            if (indexSong != null) {
                // A TextView only scrolls a marquee while it is selected.
                tvName.setSelected(true);
                TextUtils.setText(tvName, indexSong.getTitle());
                if (MusicPlayerManager.get().isPlaying()) {
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.mipmap.icon_puase_sleep_wake);
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_play_list, R.id.iv_close, R.id.iv_sub, R.id.iv_play, R.id.iv_prev, R.id.iv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play_list:
                PlayListPopWindow playListPopWindow = new PlayListPopWindow(this);
                // A new popup is built on each tap, so its rows reflect the queue as it is at that
                // moment.
                playListPopWindow.showAsDropDown(ivPlay, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_sub:
                // Logged-out users get a prompt and the login flow, and no subscription request is
                // sent.
                if (!LoginManager.getInstance().isLogin(this)) {
                    ArmsUtils.snackbarText("请先登录");
                    LoginManager.getInstance().login(this);
                    return;
                }
                //订阅
                int subNum = isSubAlbum == 1 ? 0 : 1;
                // Sends the opposite of the current state for the selected album: a flag of 1
                // sends 0, and any other value sends 1. The new state comes back through subAlbum.
                mPresenter.checkUser(subNum, albumChannelAdapter.getAlbumCheckId());
                break;
            case R.id.iv_play:
                // Works as a toggle: pause while playing, otherwise start or resume.
                if (MusicPlayerManager.get().isPlaying()) {
                    MusicPlayerManager.get().pause();
                } else {
                    // The first press after loadAudioList restarts the queue at indexSong's
                    // position, found with indexOf, and the field is then cleared so later presses
                    // resume.
                    if (indexSong != null) {
                        MusicPlaylist playlist = MusicPlayerManager.get().getMusicPlaylist();
                        if (playlist != null) {
                            if (playlist.getQueue() != null) {
                                int index = playlist.getQueue().indexOf(indexSong);
                                MusicPlayerManager.get().playQueue(playlist, index);
                                indexSong = null;
                            }
                        }
                    } else {
                        // Used when no song is waiting to be started, such as after a pause.
                        MusicPlayerManager.get().resume();
                    }
                }
                break;
            case R.id.iv_prev:
                MusicPlayerManager.get().playPrev();
                break;
            case R.id.iv_next:
                MusicPlayerManager.get().playNext(true);
                break;
        }
    }

    /**
     * Updates the title and play icon as playback changes, and saves the current song, its audio
     * id and its progress under shared-preference keys.
     */
    XBMediaPlayListener xbMediaPlayListener = new XBMediaPlayListener() {
        @Override
        public void onSongChanged(Song oldSong, Song newSong) {
            if (newSong != null) {
                if (tvName != null) {
                    tvName.setSelected(true);
                    TextUtils.setText(tvName, newSong.getTitle());
                }
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.mipmap.icon_puase_sleep_wake);
                }
                // Both the song object and its audio id are saved on every song change.
                // onSongStart saves them again.
                DataHelper.saveDeviceData(getActivity(), "s_music_play_song", newSong);
                DataHelper.setStringSF(getActivity(), "s_music_audio_id", newSong.getAudio_id());
            }
        }

        @Override
        public void onSongStart(Song song) {
            if (ivPlay != null) {
                ivPlay.setImageResource(R.mipmap.icon_puase_sleep_wake);
            }
            if (tvName != null && song != null) {
                TextUtils.setText(tvName, song.getTitle());
            }
            if (song != null) {
                DataHelper.saveDeviceData(getActivity(), "s_music_play_song", song);
                DataHelper.setStringSF(getActivity(), "s_music_audio_id", song.getAudio_id());
            }
        }

        @Override
        public void onSongPause(Song song) {
            if (ivPlay != null) {
                ivPlay.setImageResource(R.mipmap.icon_play_sleep_wake);
            }
        }

        @Override
        public void onSongStop(Song song) {
            if (ivPlay != null) {
                ivPlay.setImageResource(R.mipmap.icon_play_sleep_wake);
            }
        }

        @Override
        public void onSongProgress(Song song, int progress, int duration) {
            // Duration and position are written to preferences on every progress event.
            DataHelper.setIntergerSF(getActivity(), "s_music_play_max", duration);
            DataHelper.setIntergerSF(getActivity(), "s_music_play_process", progress);
        }

        @Override
        public void onSongPlayCompletion(Song song) {
            if (ivPlay != null) {
                ivPlay.setImageResource(R.mipmap.icon_play_sleep_wake);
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
    };

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so the player stops calling into this activity.
        // The field is then nulled.
        MusicPlayerManager.get().unregisterMediaPlayListener(xbMediaPlayListener);
        xbMediaPlayListener = null;
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Presenter callback with the album's new subscription flag, which also refreshes the icon.
     */
    @Override
    public void subAlbum(int isSub) {
        isSubAlbum = isSub;
        setSub();
    }
}
