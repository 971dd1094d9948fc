/*
 * Builds a video control overlay on top of GestureVideoController that drives one VideoView
 * supplied with the activity. initView looks up the widgets from the layout, hides the bottom bar,
 * title bar, lock, ad containers and loading view, and routes seek bar and click events to this
 * class. setProgress maps the player position and buffer onto the seek bar unless a drag is in
 * progress; the drag callbacks set mIsDragging, pause progress updates and auto-hide, and seek on
 * release. show and hide toggle the bottom bar and, in full screen only, the lock icon and title
 * bar, respecting the inherited mIsLocked flag. A battery broadcast receiver is registered while
 * the view is attached and sets the battery icon's level.
 */
package com.beldetro.yuerfm.shopin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lx.lxlibrary.videoplayer.controller.GestureVideoController;
import com.lx.lxlibrary.videoplayer.player.VideoView;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.video.VideoNextListener;

public class SchoolVideoController extends GestureVideoController
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    SeekBar mSeekBar;
    TextView mCurrTime;
    TextView mTotalTime;
    LinearLayout mLlBottomContainer;
    ImageView mIvPlay;
    LinearLayout mLlTitleContainer;
    ImageView mIvBack;
    private TextView mTitle;
    private TextView mSysTime;
    ImageView mIvLock;
    TextView mTvFull;
    ImageView mIvNext;
    ImageView mIvLooper;
    private BatteryReceiver mBatteryReceiver;
    private boolean mIsRegister;

    Activity activity;
    VideoView videoView;

    public boolean mIsSingleLooping;
    public String playVideoId;
    public int playPosition;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, setProgress
     * leaves the thumb where the user's finger put it.
     */
    private boolean mIsDragging;
    LinearLayout mLlLoading;
    RelativeLayout mExpressContainer1;
    RelativeLayout mExpressContainer2;
    FrameLayout fLayoutControl;
    /**
     * The activity is kept for toggleFullScreen calls, and videoView is the player that every
     * control here acts on.
     */
    public SchoolVideoController(@NonNull Activity activity, VideoView videoView) {
        super(activity);
        this.activity = activity;
        this.videoView = videoView;
    }

    @Override
    protected void initView() {
        super.initView();
        //进度条
        mSeekBar = findViewById(R.id.seekBar);
        mSeekBar.setOnSeekBarChangeListener(this);

        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);

        mLlBottomContainer = findViewById(R.id.bottom_container);
        mLlBottomContainer.setVisibility(GONE);

        mIvPlay = findViewById(R.id.iv_play);
        mIvPlay.setOnClickListener(this);

        mIvLooper = findViewById(R.id.iv_looper);
        mIvLooper.setOnClickListener(this);
        mLlTitleContainer = findViewById(R.id.title_container);
        mLlTitleContainer.setVisibility(GONE);

        mIvBack = findViewById(R.id.back);
        mIvBack.setOnClickListener(this);
        mTitle = findViewById(R.id.title);
        mSysTime = findViewById(R.id.sys_time);
        ImageView batteryLevel = findViewById(R.id.iv_battery);
        // The receiver is only created here; it is registered and unregistered in
        // onAttachedToWindow and onDetachedFromWindow.
        mBatteryReceiver = new BatteryReceiver(batteryLevel);
        mIvLock = findViewById(R.id.iv_unlock);
        mIvLock.setOnClickListener(this);
        mIvLock.setVisibility(GONE);

        mTvFull = findViewById(R.id.tv_full);
        mTvFull.setOnClickListener(this);

        mIvNext = findViewById(R.id.iv_next);
        mIvNext.setOnClickListener(this);
        fLayoutControl = findViewById(R.id.fl_layout_control);
        mExpressContainer1 = findViewById(R.id.express_container_1);
        mExpressContainer2 = findViewById(R.id.express_container_2);
        mExpressContainer1.setVisibility(GONE);
        mExpressContainer2.setVisibility(GONE);
        mLlLoading = findViewById(R.id.ll_loading);
        mLlLoading.setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_school_video_control_view;
    }


    @Override
    protected int setProgress() {
        // Position and duration are cast to int milliseconds for the seek bar math and the time
        // labels below.
        int position = (int) videoView.getCurrentPosition();
        int duration = (int) videoView.getDuration();
        if (mIsDragging) {
            // Returns early during a drag so the thumb and the current time label, which
            // onProgressChanged is updating, are not overwritten.
            return position;
        }
        if (duration > 0) {
            mSeekBar.setEnabled(true);
            // Scales the position to the bar's range. For example, position 30000 with duration
            // 60000 and a max of 1000 gives 500.
            int pos = (int) (position * 1.0 / duration * mSeekBar.getMax());
            // With a max of 1000, reaching 95% of the duration or more snaps the bar to full, so
            // it visibly ends at the end.
            if (pos >= 950) {
                mSeekBar.setProgress(mSeekBar.getMax());
            } else {
                mSeekBar.setProgress(pos);
            }
        } else {
            // A duration of zero or less, for example before the media is prepared, disables
            // dragging and skips the division.
            mSeekBar.setEnabled(false);
        }
        int percent = videoView.getBufferedPercentage();
        if (percent >= 95) { //解决缓冲进度不能100%问题
            mSeekBar.setSecondaryProgress(mSeekBar.getMax());
        } else {
            // Buffered percent is multiplied by 10, so a buffer of 40% gives secondary progress
            // 400.
            mSeekBar.setSecondaryProgress(percent * 10);
        }

        if (mTotalTime != null)
            mTotalTime.setText(stringForTime(duration));
        if (mCurrTime != null)
            mCurrTime.setText(stringForTime(position));
        return position;
    }

    @Override
    public void show() {
        super.show();
        // The lock icon and title bar appear only in full screen; the bottom bar is handled below
        // for both modes.
        if (videoView.isFullScreen()) {
            if (mIvLock.getVisibility() != VISIBLE) {
                mIvLock.setVisibility(VISIBLE);
                if (getShowAnim() != null) {
                    mIvLock.startAnimation(getShowAnim());
                }
            }
            // While locked, only the lock icon is shown so that the user can unlock; the title bar
            // and bottom bar stay hidden.
            if (!mIsLocked) {
                mLlTitleContainer.setVisibility(VISIBLE);
                if (getShowAnim() != null) {
                    mLlTitleContainer.startAnimation(getShowAnim());
                }
                mSysTime.setText(getCurrentSystemTime());
            }
        }
        if (!mIsLocked) {
            mLlBottomContainer.setVisibility(VISIBLE);
            if (getShowAnim() != null) {
                mLlBottomContainer.startAnimation(getShowAnim());
            }
        }
    }

    @Override
    public void hide() {
        super.hide();
        // The bottom bar is hidden in either mode, but only if it is visible, so the hide
        // animation does not replay on a hidden view.
        if (mLlBottomContainer.getVisibility() == VISIBLE) {
            if (getHideAnim() != null) {
                mLlBottomContainer.startAnimation(getHideAnim());
            }
            mLlBottomContainer.setVisibility(GONE);
        }
        if (videoView.isFullScreen()) {
            if (mIvLock.getVisibility() == VISIBLE) {
                if (getHideAnim() != null) {
                    mIvLock.startAnimation(getHideAnim());
                }
                mIvLock.setVisibility(GONE);
            }
            if (mLlTitleContainer.getVisibility() == VISIBLE) {
                mLlTitleContainer.setVisibility(GONE);
                if (getShowAnim() != null) {
                    mLlTitleContainer.startAnimation(getHideAnim());
                }
            }
        }
    }

    @Override
    public void onSingleTapClick() {
        super.onSingleTapClick();
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            // 只处理用户拖动引起的进度变化
            return;
        }
        // The multiplication happens before the division so that integer math keeps precision. For
        // example, duration 60000, progress 250 and max 1000 give 15000 ms; dividing first would
        // give 0 for any progress below max.
        long newPosition = (videoView.getDuration() * progress) / mSeekBar.getMax();
        if (mCurrTime != null) mCurrTime.setText(stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        // Stops progress ticks and auto-hide so the bar neither jumps nor disappears during a
        // drag.
        stopProgress();
        stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same scaling as onProgressChanged, so the seek lands on the time the label
        // showed.
        long newPosition = (videoView.getDuration() * seekBar.getProgress()) / mSeekBar.getMax();
        videoView.seekTo((int) newPosition);
        mIsDragging = false;
        // The flag is cleared before progress restarts, so the first new tick updates the bar from
        // the seeked position.
        startProgress();
        startFadeOut();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // Back only leaves full screen; when not in full screen, the tap does nothing.
            if (videoView.isFullScreen()) {
                toggleFullScreen(activity);
            }
        } else if (id == R.id.iv_looper) {
            mIsSingleLooping = !mIsSingleLooping;
            // The flag and the player's looping are flipped together, and the icon shows the new
            // mode.
            videoView.setLooping(mIsSingleLooping);
            if (mIsSingleLooping) {
                mIvLooper.setImageResource(R.mipmap.icon_video_single_loop);
            } else {
                mIvLooper.setImageResource(R.mipmap.icon_video_loop);
            }
        } else if (id == R.id.iv_next) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            // The current player is paused and released before the listener runs, so the next
            // video starts from a released player.
            videoView.release();
            if (mVideoNextListener != null) {
                mVideoNextListener.onNextVideo();
            }
        } else if (id == R.id.iv_play) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        } else if (id == R.id.iv_unlock) {
            // Locking also forces full screen; unlocking leaves the screen mode as it is.
            mIsLocked = !mIsLocked;
            videoView.setLock(mIsLocked);
            if (mIsLocked) {
                mIvLock.setImageResource(R.mipmap.icon_video_lock);
                if (!videoView.isFullScreen()) {
                    toggleFullScreen(activity);
                }
            } else {
                mIvLock.setImageResource(R.mipmap.icon_video_unlock);
            }
        } else if (id == R.id.tv_full) {
            // Refreshes the clock before toggling, so the title bar shows a current time when full
            // screen opens.
            mSysTime.setText(getCurrentSystemTime());
            toggleFullScreen(activity);
        }
    }

    /**
     * Posted with a delay by startFullScreen; it enters full screen only if the player is not
     * already there.
     */
    Runnable mAutoFullScreen = new Runnable() {
        @Override
        public void run() {
            if (!videoView.isFullScreen()) {
                videoView.startFullScreen();
            }
        }
    };

    public void startFullScreen() {
        // Removes any pending run first, so at most one delayed full-screen switch is queued.
        stopFullScreen();
        postDelayed(mAutoFullScreen, mDefaultTimeout);
    }

    public void stopFullScreen() {
        removeCallbacks(mAutoFullScreen);
    }

    /**
     * 锁定状态
     */
    public void setLockState(boolean locked) {
        // Sets only the flag; unlike the lock click, it changes neither the icon nor the player's
        // lock.
        mIsLocked = locked;
    }

    private VideoNextListener mVideoNextListener;

    public void setOnVideoNextListener(VideoNextListener videoNextListener) {
        mVideoNextListener = videoNextListener;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mIsRegister pairs each unregister with an earlier register, because unregistering a
        // receiver that is not registered throws.
        if (mIsRegister) {
            getContext().unregisterReceiver(mBatteryReceiver);
            mIsRegister = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag prevents a second registration if the view is attached again without having
        // been detached.
        if (!mIsRegister) {
            getContext().registerReceiver(mBatteryReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            mIsRegister = true;
        }
    }

    /**
     * 电池状态即电量变化广播接收器
     */
    private static class BatteryReceiver extends BroadcastReceiver {

        private ImageView batteryView;

        public BatteryReceiver(ImageView batteryView) {
            this.batteryView = batteryView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Without extras, there are no battery values to read, so the broadcast is ignored.
            if (extras == null) {
                return;
            }
            int current = extras.getInt("level");// 获得当前电量
            int total = extras.getInt("scale");// 获得总电量
            // Converts level over scale to a percentage. For example, level 45 with scale 50 gives
            // 90, and the icon's drawable level is set to that value.
            int percent = current * 100 / total;
            batteryView.getDrawable().setLevel(percent);
        }
    }
}
