/*
 * A base overlay for VideoView that turns touches into a show/hide toggle, hides again after a
 * timeout and refreshes progress once a second. Subclasses supply the layout and the real show,
 * hide and setProgress behaviour; the base class only tracks the visibility flag. VideoView
 * attaches the overlay and passes itself in through setMediaPlayer. The fade-out and progress
 * runnables are posted on this view's own message queue, so calling start again simply reschedules
 * them.
 */
package com.lx.lxlibrary.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lx.lxlibrary.videoplayer.player.VideoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The controls laid over a VideoView: inflates getLayoutId(), shows and hides on a single tap,
 * hides itself mDefaultTimeout ms after startFadeOut, and calls setProgress every second while
 * the video plays.
 */
public abstract class GestureVideoController extends FrameLayout {

    protected boolean mIsLocked;
    /**
     * The delay in ms before an overlay shown by a tap hides itself; subclasses may change it
     * before calling startFadeOut.
     */
    protected int mDefaultTimeout = 4000;

    private VideoView mPlayer;
    private boolean mShowing;
    private final Animation mShowAnim = new AlphaAnimation(0f, 1f);
    private final Animation mHideAnim = new AlphaAnimation(1f, 0f);
    private final GestureDetector mGestureDetector;

    /**
     * The fade-out is held in one field so removeCallbacks can cancel exactly the pending hide.
     */
    private final Runnable mFadeOut = this::hide;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            int position = setProgress();
            if (mPlayer != null && mPlayer.isPlaying()) {
                // This aligns the next tick to the next whole second of playback: at position 2350
                // it waits 650 ms, so the next call lands near 3000. The loop ends once playback
                // stops, and startProgress must be called again to restart it.
                postDelayed(this, 1000 - position % 1000);
            }
        }
    };

    public GestureVideoController(@NonNull Context context) {
        super(context);
        mShowAnim.setDuration(300);
        mHideAnim.setDuration(300);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the detector receive the rest of the gesture;
                // without it, onSingleTapConfirmed would never fire.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onSingleTapClick();
                return true;
            }
        });
        // This runs inside the super-class constructor chain, before a subclass's field
        // initialisers. getLayoutId and initView therefore must not depend on subclass fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /**
     * Called by VideoView.setVideoController.
     */
    public void setMediaPlayer(VideoView player) {
        mPlayer = player;
    }

    /**
     * Updates the progress views; returns the position in ms.
     */
    protected int setProgress() {
        // The base version updates nothing and returns 0, so the tick loop waits a full second
        // between calls.
        return 0;
    }

    public void show() {
        mShowing = true;
    }

    public void hide() {
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * A tap that shows the overlay also arms the auto-hide. A tap that hides it leaves any pending
     * fade-out to run harmlessly.
     */
    public void onSingleTapClick() {
        if (mShowing) {
            hide();
        } else {
            show();
            startFadeOut();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public void toggleFullScreen(Activity activity) {
        // This does nothing without an attached player or with a finishing activity; the activity
        // itself is not passed on, because VideoView finds its own.
        if (mPlayer == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (mPlayer.isFullScreen()) {
            mPlayer.stopFullScreen();
        } else {
            mPlayer.startFullScreen();
        }
    }

    public void startProgress() {
        // Removing the task first keeps only one tick chain alive when this is called repeatedly.
        removeCallbacks(mProgressTask);
        post(mProgressTask);
    }

    protected void stopProgress() {
        removeCallbacks(mProgressTask);
    }

    public void startFadeOut() {
        // Cancelling the previous timer restarts the full countdown, so each new interaction gets
        // the whole mDefaultTimeout.
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    protected void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    protected Animation getShowAnim() {
        return mShowAnim;
    }

    protected Animation getHideAnim() {
        return mHideAnim;
    }

    protected String getCurrentSystemTime() {
        // The clock is in 24-hour form, for example 21:07, in the device's default locale.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * 65000 gives "01:05", 3725000 gives "1:02:05".
     */
    protected String stringForTime(int millis) {
        int seconds = millis / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            // Minutes wrap at 60, and hours are not zero-padded.
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60 % 60, seconds % 60);
    }
}
