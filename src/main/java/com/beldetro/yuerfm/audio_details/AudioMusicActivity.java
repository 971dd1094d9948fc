/*
 * Player screen driven by the MusicPlayerManager singleton. initData binds the views, routes every
 * button to the manager and registers this activity as a play listener. From then on the onSong
 * callbacks redraw through showSong, and onSongProgress moves the seek bar and time texts. The
 * download label is read again from the LitePal AudioDownRecord table on every redraw, so a
 * download finished elsewhere shows up.
 */
package com.beldetro.yuerfm.audio_details;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.music.DownManager;
import com.lx.music.MusicPlayerManager;
import com.lx.music.bean.Song;
import com.lx.utils.ArmsUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_playback_record.adpater.AdapterAudioPlaybackRecord;

import java.util.List;

import org.litepal.LitePal;

/**
 * Full-screen player of the song MusicPlayerManager holds: title, cover, progress, play/pause,
 * previous/next, and a download of that song. Callers set the queue before starting it.
 */
public class AudioMusicActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvDown;
    private ImageView ivCover;
    private ImageView ivPlay;
    private SeekBar sbProgress;
    private TextView tvProgress;
    private TextView tvDuration;

    /**
     * Nothing is injected; the screen reads the player singleton directly.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_audio_music;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        tvDown = findViewById(R.id.tv_down);
        ivCover = findViewById(R.id.iv_cover);
        ivPlay = findViewById(R.id.iv_play);
        sbProgress = findViewById(R.id.sb_progress);
        tvProgress = findViewById(R.id.tv_progress);
        tvDuration = findViewById(R.id.tv_duration);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_prev).setOnClickListener(v -> MusicPlayerManager.get().playPrev());
        findViewById(R.id.iv_next).setOnClickListener(v -> MusicPlayerManager.get().playNext(true));
        // Toggles on the manager's current state; the icon is left alone here and changes only
        // when a callback below calls showSong.
        ivPlay.setOnClickListener(v -> {
            if (MusicPlayerManager.get().isPlaying()) {
                MusicPlayerManager.get().pause();
            } else {
                MusicPlayerManager.get().resume();
            }
        });
        // Does nothing when no song is loaded. The lambda sets the same 已下载 text that showSong
        // shows for a finished download.
        tvDown.setOnClickListener(v -> {
            Song song = MusicPlayerManager.get().getPlayingSong();
            if (song != null) {
                AdapterAudioPlaybackRecord.download(song, downloaded(song), tvDown, () -> tvDown.setText("已下载"));
            }
        });
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the thumb is released, so dragging neither seeks nor updates the
            // time text. The value is in the units onSongProgress reports, since that method sets
            // the bar's max to the duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MusicPlayerManager.get().seekTo(seekBar.getProgress());
            }
        });
        // Unregistered in onDestroy.
        MusicPlayerManager.get().registerMediaPlayListener(this);
        // Draws the current state at once instead of waiting for the first callback.
        showSong();
    }

    @Override
    protected void onDestroy() {
        MusicPlayerManager.get().unregisterMediaPlayListener(this);
        super.onDestroy();
    }

    /**
     * The play icon is set even with no song; the title, label and cover are then left as they
     * were.
     */
    private void showSong() {
        Song song = MusicPlayerManager.get().getPlayingSong();
        ivPlay.setImageResource(MusicPlayerManager.get().isPlaying() ? R.mipmap.icon_school_pause : R.mipmap.icon_school_play);
        if (song == null) {
            return;
        }
        tvTitle.setText(song.getTitle());
        tvDown.setText(downloaded(song) ? "已下载" : "下载");
        // The cover is loaded with corner radius 20 and shows the placeholder image until the load
        // completes.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder()
                .imageRadius(20)
                .url(song.getCoverUrl())
                .imageView(ivCover)
                .placeholder(R.mipmap.icon_zhanwei)
                .build());
    }

    /**
     * Only the first record for the song id counts. No record gives false, and a record in any
     * status but STATUS_DONE also gives false.
     */
    private static boolean downloaded(Song song) {
        List<AudioDownRecord> records = LitePal.where("songId = ?", song.getId()).find(AudioDownRecord.class);
        return records.size() > 0 && records.get(0).getStatus() == DownManager.STATUS_DONE;
    }

    /**
     * Formats milliseconds as mm:ss with minutes not wrapped at an hour: 65000 gives 01:05 and
     * 3725000 gives 62:05.
     */
    private static String time(int ms) {
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    public void onSongChanged(Song oldSong, Song newSong) {
        super.onSongChanged(oldSong, newSong);
        // Resets the bar and time first so the previous song's position does not linger until the
        // new song's first progress report.
        sbProgress.setProgress(0);
        tvProgress.setText(time(0));
        showSong();
    }

    /**
     * Start, pause and stop only change what showSong draws, chiefly the play/pause icon.
     */
    @Override
    public void onSongStart(Song song) {
        super.onSongStart(song);
        showSong();
    }

    @Override
    public void onSongPause(Song song) {
        super.onSongPause(song);
        showSong();
    }

    @Override
    public void onSongStop(Song song) {
        super.onSongStop(song);
        showSong();
    }

    @Override
    public void onSongProgress(Song song, int progress, int duration) {
        super.onSongProgress(song, progress, duration);
        // The max is set before the progress because SeekBar clamps progress to its current max,
        // which may still be a shorter previous duration.
        sbProgress.setMax(duration);
        sbProgress.setProgress(progress);
        tvProgress.setText(time(progress));
        tvDuration.setText(time(duration));
    }
}
