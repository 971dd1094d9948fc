/*
 * Wraps one MediaPlayer, created lazily by start and dropped by release or an error. mPlayState is
 * the state the outside world sees; mPrepared and mStartWhenPrepared record what the MediaPlayer
 * has actually reached. Every state change is pushed to the listeners through setPlayState. The
 * SurfaceView and the controller share one container, so full screen moves both together.
 */
package com.lx.lxlibrary.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lx.lxlibrary.videoplayer.controller.GestureVideoController;
import com.lx.lxlibrary.videoplayer.listener.OnVideoViewStateChangeListener;
import com.lx.music.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one URL (or local file) on a MediaPlayer, with the controller laid over the picture. In
 * full screen the picture and controller move into the activity's content view.
 */
public class VideoView extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, SurfaceHolder.Callback {

    /**
     * Play states are reported through onPlayStateChanged and stored in mPlayState. Player states
     * (10 and 11) are only reported, never stored.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /**
     * The container holds the surface and the controller; it is the one view moved between this
     * layout and the activity's content view.
     */
    private final FrameLayout mContainer;
    /** Set while the picture's surface exists. */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Listeners are kept unique and in registration order.
     */
    private final List<OnVideoViewStateChangeListener> mListeners = new ArrayList<>();
    private GestureVideoController mController;
    private MediaPlayer mPlayer;
    private String mUrl;
    private int mPlayState = STATE_IDLE;
    /**
     * This stays true from onPrepared until release, and the getters and seekTo query the
     * MediaPlayer only while it is set.
     */
    private boolean mPrepared;
    /** Cleared by a pause while preparing, so the prepared video waits. */
    private boolean mStartWhenPrepared;
    private int mBufferedPercentage;
    /**
     * Kept so that a MediaPlayer created later by prepare gets the same setting.
     */
    private boolean mLooping;
    private boolean mLocked;
    private boolean mFullScreen;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        SurfaceView surfaceView = new SurfaceView(context);
        // The callback is registered before the view is attached, so the first surfaceCreated is
        // not missed.
        surfaceView.getHolder().addCallback(this);
        mContainer.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(GestureVideoController controller) {
        // A new controller replaces the old one inside the container; passing null just removes
        // the current one.
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            mContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        start(true);
    }

    /**
     * Prepares and plays the URL, or continues a prepared video. With checkNetwork, a device
     * without a connection gets STATE_ERROR at once; a downloaded file is started without it.
     */
    public void start(boolean checkNetwork) {
        // There are three cases: with no player it creates and prepares one; with a prepared
        // player it resumes playback; while still preparing it just re-arms the auto-start.
        if (mPlayer == null) {
            if (checkNetwork && !isConnected()) {
                setPlayState(STATE_ERROR);
                return;
            }
            prepare();
        } else if (mPrepared) {
            if (mPlayState != STATE_PLAYING) {
                mPlayer.start();
                setPlayState(STATE_PLAYING);
            }
        } else {
            // This path is reached after a pause during preparing: start sets the auto-start flag
            // again, so onPrepared will play.
            mStartWhenPrepared = true;
            setPlayState(STATE_PREPARING);
        }
    }

    public void pause() {
        if (mPlayState == STATE_PLAYING) {
            mPlayer.pause();
            setPlayState(STATE_PAUSED);
        } else if (mPlayState == STATE_PREPARING) {
            // While preparing there is nothing to pause in the MediaPlayer, so only the auto-start
            // is cancelled. A later resume re-arms it, or starts playback at once if preparation
            // has already finished.
            mStartWhenPrepared = false;
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) {
            // false skips the network check, because the player or its source already exists.
            start(false);
        }
    }

    public void release() {
        // This frees the MediaPlayer's resources; the next start builds a fresh player and
        // prepares the URL again.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mBufferedPercentage = 0;
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public long getCurrentPosition() {
        // Returns 0 before preparation, when the MediaPlayer cannot report a position yet.
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPrepared ? mPlayer.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return mBufferedPercentage;
    }

    public void seekTo(long position) {
        if (mPrepared) {
            // Seeks before preparation are dropped, not queued.
            mPlayer.seekTo((int) position);
        }
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        // With no player yet, the value is applied later by prepare.
        if (mPlayer != null) {
            mPlayer.setLooping(looping);
        }
    }

    public void setLock(boolean locked) {
        mLocked = locked;
    }

    public boolean getIsLock() {
        return mLocked;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * Moves the picture and controller over the whole activity in landscape.
     */
    public void startFullScreen() {
        Activity activity = activity();
        if (mFullScreen || activity == null) {
            return;
        }
        // Orientation and the fullscreen flag are requested before the container moves, so the
        // activity lays out in landscape.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A view can have only one parent, so the container is detached from this layout before
        // being added to the content view.
        removeView(mContainer);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mContainer,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        Activity activity = activity();
        if (!mFullScreen || activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        // The container always returns as this view's only child, at full size.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /**
     * Back leaves full screen; returns false when there is nothing to leave.
     */
    public boolean onBackPressed() {
        if (mFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation is recorded even when paused, so a later start plays without preparing
        // again.
        mPrepared = true;
        if (mStartWhenPrepared) {
            // Listeners see PREPARED and then PLAYING in one pass; if the auto-start was cancelled
            // they see neither, and the state stays PAUSED.
            setPlayState(STATE_PREPARED);
            mp.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.e("VideoView", "error " + what + " " + extra + " playing " + mUrl);
        // release reports IDLE first, then ERROR is reported, so listeners get both, in that
        // order.
        release();
        setPlayState(STATE_ERROR);
        // Returning true tells MediaPlayer the error is handled, so it does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferedPercentage = percent;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // The holder is kept so that a player prepared later can be given a surface at once.
        mSurfaceHolder = holder;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The player is detached from the destroyed surface; surfaceCreated reattaches it when the
        // view comes back.
        mSurfaceHolder = null;
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }

    private void prepare() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        mPlayer.setLooping(mLooping);
        // Auto-start is the default for a fresh player; a pause before onPrepared clears it.
        mStartWhenPrepared = true;
        setPlayState(STATE_PREPARING);
        try {
            mPlayer.setDataSource(mUrl);
            // With no surface yet, the video plays without a picture until surfaceCreated supplies
            // one.
            if (mSurfaceHolder != null) {
                mPlayer.setDisplay(mSurfaceHolder);
            }
            // Preparation is asynchronous, so this returns at once and onPrepared or onError
            // follows.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad URL or an unreadable file goes through the same path as a player error, so the
            // player is released and ERROR is reported.
            onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no active network, counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private Activity activity() {
        Context context = getContext();
        // This unwraps ContextWrapper layers until an Activity appears; an application context
        // yields null, and full screen then does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) (context instanceof Activity ? context : null);
    }

    private void setPlayState(int state) {
        mPlayState = state;
        // The loop iterates a copy, so a listener may add or remove listeners inside its callback.
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(state);
        }
    }
}
