/*
 * Control passes through playVideo, which releases the VideoView before it starts a new URL. The
 * Activity listens to the view's state changes to save the history row when a video plays and to
 * move on when it completes. The position extra chooses between fetching one video by id and
 * playing from the playlist already held by VideoListManager. The lifecycle callbacks pause,
 * resume and release the view.
 */
package com.beldetro.yuerfm.video;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.lx.lxlibrary.videoplayer.listener.OnVideoViewStateChangeListener;
import com.lx.lxlibrary.videoplayer.player.VideoView;
import com.lx.msusic.entiy.VideoPlayRecord;
import com.lx.mvp.BasePresenter;
import com.lx.mvp.IView;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.http.DefaultTransformer;
import com.lx.utils.ArmsUtils;
import com.lx.utils.RxLifecycleUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.beldetro.yuerfm.video.api.VideoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Plays the video at "position" of VideoListManager's list, or with position -1 the single video
 * "videoId", loaded first. Previous and next move through the list, the end of a video plays the
 * next one, and every video that starts playing is kept as a VideoPlayRecord.
 */
public class VideoDetailsActivity extends BaseActivity<BasePresenter<?, ?>, IView>
        implements IView, OnVideoViewStateChangeListener, VideoNextListener {

    private AppComponent appComponent;
    private VideoView mVideoView;
    private TextView tvVideoName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mVideoView = findViewById(R.id.video_view);
        tvVideoName = findViewById(R.id.tv_video_name);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_pre).setOnClickListener(v -> playVideo(VideoListManager.getInstance().getPreVideo()));
        findViewById(R.id.iv_next).setOnClickListener(v -> onNextVideo());
        // Registered before any playback starts, so the first STATE_PLAYING is seen and recorded.
        mVideoView.addOnVideoViewStateChangeListener(this);
        // A missing extra counts as position 0.
        int position = getIntent().getIntExtra("position", 0);
        if (position == -1) {
            loadVideo(getIntent().getStringExtra("videoId"));
        } else if (VideoListManager.getInstance().setCurrentVideo(position) != -1) {
            playVideo(VideoListManager.getInstance().getCurrentVideo());
        }
    }

    private void loadVideo(String videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_type", "1");
        map.put("video_id", videoId + "");
        // A failed request is left to ErrorHandleSubscriber alone, so the player stays empty.
        appComponent.repositoryManager().obtainRetrofitService(VideoService.class).getVideoData(map)
                .compose(new DefaultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<VideoHomeBean>(appComponent.rxErrorHandler(), this, 286) {
                    @Override
                    public void onDataSuccess(VideoHomeBean videoHomeBean) {
                        // The single video becomes the whole list, so previous and next stay on it.
                        List<VideoHomeBean> list = new ArrayList<>();
                        list.add(videoHomeBean);
                        VideoListManager.getInstance().setVideoList(list);
                        playVideo(VideoListManager.getInstance().getCurrentVideo());
                    }
                });
    }

    /**
     * Plays the given video, which the list manager has already made current. Null does nothing.
     */
    private void playVideo(VideoHomeBean videoHomeBean) {
        if (videoHomeBean == null) return;
        // Released first so the old stream stops before the URL changes. The STATE_PLAYING of the
        // new video later leads to its history record.
        mVideoView.release();
        mVideoView.setUrl(videoHomeBean.getVideo_origin_url());
        mVideoView.start();
        tvVideoName.setText(videoHomeBean.getVideo_name());
    }

    @Override
    public void onNextVideo() {
        // Used by the next button and by playback completion; a null from getNextVideo leaves the
        // current video as it is.
        playVideo(VideoListManager.getInstance().getNextVideo());
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // This runs on every change into the playing state, not only the first, and each run
        // rewrites the record.
        if (playState == VideoView.STATE_PLAYING) {
            updatePlayRecord(VideoListManager.getInstance().getCurrentVideo());
        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            // Completion moves through the playlist, so videos play back to back until
            // getNextVideo gives null.
            onNextVideo();
        }
    }

    /**
     * One record per video, keyed by songId: a replay updates the stored row.
     */
    private void updatePlayRecord(VideoHomeBean videoHomeBean) {
        if (videoHomeBean == null) return;
        // If several rows match, only the first is updated.
        List<VideoPlayRecord> recordList = LitePal.where("songId = ?", videoHomeBean.getVideo_id())
                .find(VideoPlayRecord.class);
        VideoPlayRecord videoPlayRecord = recordList.size() > 0 ? recordList.get(0) : new VideoPlayRecord();
        videoPlayRecord.setSongId(videoHomeBean.getVideo_id());
        videoPlayRecord.setVideoId(videoHomeBean.getVideo_id());
        // The date is set to today on every play, so it shows the latest play.
        videoPlayRecord.setData(ArmsUtils.getToday());
        videoPlayRecord.setPic(videoHomeBean.getVideo_cover_origin_url());
        videoPlayRecord.setName(videoHomeBean.getVideo_name());
        videoPlayRecord.setTime(videoHomeBean.getVideo_duration());
        videoPlayRecord.setUrl(videoHomeBean.getVideo_origin_url());
        videoPlayRecord.setVideoCount(videoHomeBean.getVideo_play_count());
        // The record's duration column holds the album name, as the record list shows it.
        if (videoHomeBean.getAlbum() != null) {
            videoPlayRecord.setAlbumId(videoHomeBean.getAlbum().getAlbum_id());
            videoPlayRecord.setDuration(videoHomeBean.getAlbum().getAlbum_name());
        }
        videoPlayRecord.save();
    }

    @Override
    protected void onPause() {
        // Pausing before super stops playback as the Activity leaves the foreground.
        mVideoView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before release, so no state change during release can save a
        // record or start the next video.
        mVideoView.removeOnVideoViewStateChangeListener(this);
        mVideoView.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The VideoView gets the back key first; the Activity closes only when the view does not
        // consume it.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
