/*
 * Drives the sleep/wake screen. It loads a channel's albums and picks one, loads that album's
 * audio, turns the audio into a music playlist and queues it in MusicPlayerManager. The chain runs
 * getAlbumList, then getAudioList, then setPlayAudioList, then playAudio, each step starting
 * inside the previous one's success callback, so audioList and mAlbumId are set before
 * setPlayAudioList reads them. Saved preferences supply the album id, audio id and now-playing
 * song used to choose the selection. checkUser separately toggles an album subscription.
 */
package com.beldetro.yuerfm.sleep_wake.mvp.presenter;

import android.text.TextUtils;

import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.music.DownManager;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.bean.Song;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.ArmsUtils;
import com.lx.utils.DataHelper;
import com.lx.utils.RxLifecycleUtils;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.sleep_wake.mvp.contract.SleepWakeContract;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;

@ActivityScope
public class SleepWakePresenter extends BasePresenter<SleepWakeContract.Model, SleepWakeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * setPlayAudioList iterates this list, so a successful getAudioList must have stored it first.
     */
    private List<AudioAumdBean.ListBean> audioList;
    /**
     * Album id of the latest getAudioList call; it is stamped onto each song built for the
     * playlist.
     */
    private String mAlbumId;

    @Inject
    public SleepWakePresenter(SleepWakeContract.Model model, SleepWakeContract.View rootView) {
        super(model, rootView);
    }

    public void getAlbumList(String channel_id, int type) {
        mModel.getChannelAlbumList(channel_id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<AudioAumdBean.AlbumBean>>(mErrorHandler, mRootView, type) {
                    @Override
                    public void onDataSuccess(@NonNull ListResponse<AudioAumdBean.AlbumBean> result) {

                        // A null or empty list leaves the view untouched. The saved album id wins
                        // when it matches an album in the result; otherwise the first album is
                        // used. Example: saved "7" with albums 3, 7 and 9 selects 7, while saved
                        // "5" selects 3.
                        if (result.getList() != null && result.getList().size() > 0) {
                            String album_id = DataHelper.getStringSF(mRootView.getActivity(), "s_music_album_id");
                            if (album_id != null && album_id.length() > 0) {
                                for (AudioAumdBean.AlbumBean bean :
                                        result.getList()) {
                                    if (album_id.equals(bean.getAlbum_id())) {
                                        // Requests page 1 of the matched album, then returns so
                                        // the first-album fallback below does not also run.
                                        getAudioList(album_id, 1, 0, 0);
                                        mRootView.loadAlbumList(result.getList(), album_id);
                                        return;
                                    }
                                }
                            }

                            getAudioList(result.getList().get(0).getAlbum_id(), 1, 0, 0);
                            mRootView.loadAlbumList(result.getList(), result.getList().get(0).getAlbum_id());

                        }
                    }

                });
    }

    /**
     * 加载专辑音频列表
     *
     * @param album_id 专辑id
     * @param page 页码
     */
    public void getAudioList(String album_id, int page, int errorType, int position) {
        mAlbumId = album_id;
        // Always requests order_type 0 and 40 items. For example, page 1 fetches items 1 to 40.
        mModel.getChannelAudioList(album_id, 0, page, 40)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<AudioAumdBean.ListBean>>(mErrorHandler, mRootView, errorType) {
                    @Override
                    public void onDataSuccess(@NonNull ListResponse<AudioAumdBean.ListBean> result) {
                        // Only a non-empty result replaces audioList and rebuilds the playlist; an
                        // empty page keeps the previous list and leaves playback alone.
                        if (result.getList() != null && result.getList().size() > 0) {
                            audioList = result.getList();
                            Song nowSong = (Song) DataHelper.getDeviceData(mRootView.getActivity(), "s_music_play_song");
                            String id = DataHelper.getStringSF(mRootView.getActivity(), "s_music_audio_id");

                            // With a saved audio id, the now-playing song the screen stored is tried
                            // first and the saved id is the fallback. Without a stored song, the
                            // saved id serves as both.
                            if (id != null && id.length() > 0) {
                                if (nowSong !=null) {
                                    setPlayAudioList(nowSong.getAudio_id(),id);
                                } else {
                                    setPlayAudioList(id,id);
                                }
                            } else {
                                // "-1" matches no song unless one has that id, so setPlayAudioList
                                // falls back to index 0.
                                setPlayAudioList("-1","-1");
                            }
                        }
                    }
                });
    }

    public void checkUser(int flag, String album_id) {
        // flag is sent as a string; on success flag 1 shows a subscribed message and any other
        // value an unsubscribed one, and the view gets the same flag back.
        mModel.subscribeAlbum(new SubscribeRequest(album_id, String.valueOf(flag))).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<EmptyResponse>(mErrorHandler, mRootView, 0) {
            @Override
            public void onDataSuccess(EmptyResponse emptyResponse) {
                if (flag == 1) {
                    ArmsUtils.snackbarText("订阅成功");
                } else {
                    ArmsUtils.snackbarText("取消订阅");
                }
                mRootView.subAlbum(flag);
            }
        });
    }

    /**
     * Builds one Song per audioList entry, preferring a finished download with a non-empty path
     * over the remote URL. It then starts at audioId's match, else downId's match, else 0.
     * Example: with ids a, b and c, audioId "x" and downId "c" start at index 2. A repeated id
     * keeps its last match.
     */
    public void setPlayAudioList(String audioId,String downId) {
        MusicPlaylist playlist = new MusicPlaylist();
        playlist.clear();
        int audioIdIndex = -1;
        int downIdIndex = 0;
        for (int i = 0; i < audioList.size(); i++) {
            Song song = new Song();
            // Only the first download record found for this audio id is considered.
            List<AudioDownRecord> records = LitePal.where("songId = ?", audioList.get(i).getAudio_id()).find(AudioDownRecord.class);

            if (records != null && records.size() > 0 && records.get(0).getStatus() == DownManager.STATUS_DONE && !TextUtils.isEmpty(records.get(0).getPath())) {
                AudioDownRecord bean = records.get(0);
                song.setCoverUrl(bean.getPic());
                song.setTitle(bean.getName());
                song.setUrl(bean.getPath());
                song.setId(bean.getSongId());
                song.setAudio_id(bean.getSongId());
                song.setDescription(bean.getTime());
                song.setAlbumName(bean.getDuration());
            } else {
                song.setCoverUrl(audioList.get(i).getAudio_cover_origin_url());
                song.setTitle(audioList.get(i).getAudio_name());
                song.setUrl(audioList.get(i).getAudio_origin_url());
                song.setId(audioList.get(i).getAudio_id());
                song.setAudio_id(audioList.get(i).getAudio_id());
                song.setShare_url(audioList.get(i).getShare_url());
                song.setDescription(audioList.get(i).getAudio_duration());
                song.setAlbumName(audioList.get(i).getAudio_description());
            }
            // Set for both branches, so the album id and audio id always come from the request and
            // the list, not from the download record.
            song.setAlbum_id(mAlbumId);
            song.setAudio_id(audioList.get(i).getAudio_id());
            playlist.addSong(song);
            if (audioId.equals(song.getAudio_id())) {
                audioIdIndex = i;
            }
            if (downId.equals(song.getAudio_id())) {
                downIdIndex = i;
            }
        }
        if (audioIdIndex < 0) {
            playAudio(playlist, downIdIndex);
        } else {
            playAudio(playlist, audioIdIndex);
        }
    }


    /**
     * An empty queue returns without touching the player. Otherwise the player is paused unless
     * the chosen song has the same URL as the one playing and the player is running, so an
     * unchanged running track keeps playing while setQueue swaps the queue.
     */
    public void playAudio(MusicPlaylist playlist, int position) {
        if (playlist.getQueue() == null || playlist.getQueue().size() == 0) {
            return;
        }
        Song nowPlaySong = MusicPlayerManager.get().getPlayingSong();//获取正在播放的歌曲
        Song song = playlist.getQueue().get(position);
        if (song == null || nowPlaySong == null) {
            MusicPlayerManager.get().pause();
        } else {
            if (song.getUrl() == null || nowPlaySong.getUrl() == null) {
                MusicPlayerManager.get().pause();
            } else {
                if (!song.getUrl().equals(nowPlaySong.getUrl()) || !MusicPlayerManager.get().isPlaying()) {
                    MusicPlayerManager.get().pause();
                }
            }
        }

        MusicPlayerManager.get().setQueue(playlist, position);
        mRootView.loadAudioList(audioList);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
