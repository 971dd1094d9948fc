/*
 * Plays a queue of songs through one MediaPlayer that is rebuilt for every song. playQueueItem
 * saves the outgoing song's record, moves mIndex, reports the change and calls prepare; onPrepared
 * then starts playback unless a pause arrived while preparing. onCompletion saves the record and
 * asks playNext for the next index, following the play mode. mState, mPrepared and mSource
 * together tell resume whether it can continue the current player or must rebuild it. While
 * playing, mProgressTask reports the position once a second.
 */
package com.lx.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.music.bean.Song;
import com.lx.utils.ArmsUtils;

import org.litepal.LitePal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays a queue of songs on one MediaPlayer. Listeners are called on the main thread. Every song
 * played keeps an AudioPlaybackRecord (isDownload false) with its position, length and the day
 * it was last played.
 */
public class MusicPlayerManager implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final int PLAY_MODE_SINGLE = 0;
    public static final int PLAY_MODE_LOOP = 1;
    public static final int PLAY_MODE_RANDOM = 2;
    public static final int PLAY_MODE_ORDER = 4;
    /**
     * The order used by switchPlayMode; the mode values are not contiguous, so this array, not
     * arithmetic, defines the cycle.
     */
    private static final int[] PLAY_MODES = {PLAY_MODE_LOOP, PLAY_MODE_SINGLE, PLAY_MODE_RANDOM, PLAY_MODE_ORDER};

    private static final int STATE_IDLE = 0;
    /**
     * PREPARING also means play once prepared: resume sets it on an unprepared player so that
     * onPrepared starts the song.
     */
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;

    private static final int PROGRESS_INTERVAL = 1000;

    private static MusicPlayerManager sInstance;

    /**
     * Main-looper handler that runs the progress loop and moves listener calls onto the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<XBMediaPlayListener> mListeners = new ArrayList<>();
    private final Random mRandom = new Random();
    private MediaPlayer mPlayer;
    /** The song and source given to mPlayer, and whether it has finished preparing. */
    private Song mSong;
    private String mSource;
    private boolean mPrepared;
    private int mState = STATE_IDLE;
    private MusicPlaylist mPlaylist;
    /**
     * May point outside the queue after setQueue, in which case getPlayingSong returns null.
     */
    private int mIndex;
    private int mPlayMode = PLAY_MODE_LOOP;

    /**
     * Re-posts itself only while playing, so the loop ends by itself once the state changes.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_PLAYING) {
                Song song = getPlayingSong();
                int progress = mPlayer.getCurrentPosition();
                int duration = mPlayer.getDuration();
                dispatch(l -> l.onSongProgress(song, progress, duration));
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * One listener notification, kept as an object so dispatch can replay it on the main thread.
     */
    private interface Call {
        void on(XBMediaPlayListener listener);
    }

    /**
     * Lazily created; the private constructor makes this the only way to obtain the manager.
     */
    public static synchronized MusicPlayerManager get() {
        if (sInstance == null) {
            sInstance = new MusicPlayerManager();
        }
        return sInstance;
    }

    private MusicPlayerManager() {
    }

    /**
     * A null listener, or one already registered, is ignored.
     */
    public void registerMediaPlayListener(XBMediaPlayListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterMediaPlayListener(XBMediaPlayListener listener) {
        mListeners.remove(listener);
    }

    public MusicPlaylist getMusicPlaylist() {
        return mPlaylist;
    }

    /**
     * The queue's current song, or null without one.
     */
    public Song getPlayingSong() {
        if (mPlaylist == null || mIndex < 0 || mIndex >= mPlaylist.getQueue().size()) {
            return null;
        }
        return mPlaylist.getQueue().get(mIndex);
    }

    public Song getCurrentSong() {
        return getPlayingSong();
    }

    /**
     * True from the moment a song is asked to play until it is paused, stopped or ends.
     */
    public boolean isPlaying() {
        return mState == STATE_PLAYING || mState == STATE_PREPARING;
    }

    /**
     * Replaces the queue and makes index current without touching what the player is doing.
     */
    public void setQueue(MusicPlaylist playlist, int index) {
        mPlaylist = playlist;
        mIndex = index;
    }

    /**
     * Replaces the queue and plays it from index (from the start when index is outside it).
     */
    public void playQueue(MusicPlaylist playlist, int index) {
        mPlaylist = playlist;
        playQueueItem(index);
    }

    /**
     * A missing or empty queue does nothing; an out-of-range index falls back to 0, e.g. index 7
     * in a 5-song queue plays song 0.
     */
    public void playQueueItem(int index) {
        if (mPlaylist == null || mPlaylist.getQueue().isEmpty()) {
            return;
        }
        if (index < 0 || index >= mPlaylist.getQueue().size()) {
            index = 0;
        }
        Song oldSong = mSong;
        // saveRecord runs before mIndex and mSong change, so the outgoing song's position is
        // stored under the outgoing song.
        saveRecord();
        mIndex = index;
        mSong = getPlayingSong();
        dispatch(l -> l.onSongChanged(oldSong, mSong));
        prepare(source(mSong));
    }

    public void pause() {
        if (!isPlaying()) {
            return;
        }
        // While still preparing, only the state changes; onPrepared then sees PAUSED and does not
        // start the song.
        if (mState == STATE_PLAYING) {
            mPlayer.pause();
            saveRecord();
        }
        mState = STATE_PAUSED;
        mHandler.removeCallbacks(mProgressTask);
        Song song = getPlayingSong();
        dispatch(l -> l.onSongPause(song));
    }

    /**
     * Continues the paused song. When the player holds another song (the queue was replaced), the
     * current song is played from its start.
     */
    public void resume() {
        Song song = getPlayingSong();
        if (song == null || isPlaying()) {
            return;
        }
        if (mPlayer == null || !source(song).equals(mSource)) {
            playQueueItem(mIndex);
        } else if (mPrepared) {
            start();
        } else {
            // The player for this song is still preparing; marking PREPARING lets onPrepared start
            // it when it arrives.
            mState = STATE_PREPARING;
        }
    }

    /**
     * Stops and forgets the queue (the record screen stops the songs of a history it has just
     * cleared). The position is not saved, so a record that was just deleted stays deleted.
     */
    public void stop() {
        halt();
        mPlaylist = null;
    }

    /**
     * Releases the player and goes idle without saving a record; onSongStop fires only when
     * something was preparing, playing or paused.
     */
    private void halt() {
        mHandler.removeCallbacks(mProgressTask);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mSource = null;
        if (mState != STATE_IDLE) {
            mState = STATE_IDLE;
            Song song = getPlayingSong();
            dispatch(l -> l.onSongStop(song));
        }
    }

    /**
     * Plays the song the play mode picks next. A user's tap moves on even in single mode and at
     * the end of an in-order queue (back to its start); without a tap those repeat the song and
     * end the queue.
     */
    public void playNext(boolean fromUser) {
        if (mPlaylist == null || mPlaylist.getQueue().isEmpty()) {
            return;
        }
        int size = mPlaylist.getQueue().size();
        if (mPlayMode == PLAY_MODE_RANDOM) {
            playQueueItem(randomIndex(size));
        } else if (mPlayMode == PLAY_MODE_SINGLE && !fromUser) {
            playQueueItem(mIndex);
        } else if (mPlayMode == PLAY_MODE_ORDER && !fromUser && mIndex + 1 >= size) {
            halt();
            dispatch(l -> l.onListPlayCompletion(mPlaylist));
        } else {
            // Loop mode and user taps wrap around: mIndex 4 of 5 goes to 0.
            playQueueItem((mIndex + 1) % size);
        }
    }

    public void playPrev() {
        if (mPlaylist == null || mPlaylist.getQueue().isEmpty()) {
            return;
        }
        int size = mPlaylist.getQueue().size();
        // Adding size keeps the index non-negative: from 0 in a 5-song queue, (0 - 1 + 5) % 5
        // gives 4.
        playQueueItem(mPlayMode == PLAY_MODE_RANDOM ? randomIndex(size) : (mIndex - 1 + size) % size);
    }

    public void seekTo(int msec) {
        // A seek before the player is prepared is dropped rather than kept for later.
        if (mPrepared) {
            mPlayer.seekTo(msec);
        }
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    /**
     * Cycles list loop, single, random, in order.
     */
    public void switchPlayMode() {
        // mPlayMode is only ever set from PLAY_MODES, so this search finds it; from LOOP at index
        // 0 the next mode is SINGLE, and ORDER wraps back to LOOP.
        int i = 0;
        while (PLAY_MODES[i] != mPlayMode) {
            i++;
        }
        mPlayMode = PLAY_MODES[(i + 1) % PLAY_MODES.length];
        dispatch(l -> l.onSongPlayModelChanged(mPlayMode));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        Song song = getPlayingSong();
        dispatch(l -> l.onSongPlayPrepared(song));
        // A pause while preparing keeps the song paused.
        if (mState == STATE_PREPARING) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The record is saved before going idle so the final position is kept; playNext(false)
        // then applies the automatic rules of the play mode.
        mHandler.removeCallbacks(mProgressTask);
        saveRecord();
        mState = STATE_IDLE;
        Song song = getPlayingSong();
        dispatch(l -> l.onSongPlayCompletion(song));
        playNext(false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.e("MusicPlayerManager", "error " + what + " " + extra + " playing " + mSource);
        halt();
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    /**
     * Every song gets a fresh MediaPlayer; the previous one is released first so that only one
     * player is alive.
     */
    private void prepare(String source) {
        mHandler.removeCallbacks(mProgressTask);
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        // mSource is set before the data source, which is how resume tells whether this player
        // holds the current song.
        mSource = source;
        mPrepared = false;
        mState = STATE_PREPARING;
        try {
            mPlayer.setDataSource(source);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad path or URL is handled like a player error, which halts playback.
            onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void start() {
        mPlayer.start();
        mState = STATE_PLAYING;
        Song song = getPlayingSong();
        dispatch(l -> l.onSongStart(song));
        // Saving here stamps the song with today's day as soon as it plays; the first progress
        // report comes one interval later.
        saveRecord();
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    /**
     * The downloaded file when there is one, else the URL.
     */
    private static String source(Song song) {
        String path = song.getPath();
        // String.valueOf turns a missing URL into the text null rather than a null source.
        return !TextUtils.isEmpty(path) && new File(path).exists() ? path : String.valueOf(song.getUrl());
    }

    private int randomIndex(int size) {
        int index = mRandom.nextInt(size);
        // A pick equal to the current index moves one on, so a queue of two or more never repeats
        // the same song: with size 3, mIndex 2 and a pick of 2, the result is 0; a single song
        // always gives 0.
        return size > 1 && index == mIndex ? (index + 1) % size : index;
    }

    /**
     * Stores the prepared song's position and length under its songId, with today's day number.
     */
    private void saveRecord() {
        Song song = mSong;
        // getCurrentPosition and getDuration need a prepared player, so unprepared songs and songs
        // without an id are skipped.
        if (!mPrepared || mPlayer == null || song == null || song.getId() == null) {
            return;
        }
        // Only the non-download row (isDownload "0") is looked up; an existing row is updated,
        // otherwise a new one is saved, so each song keeps one such row.
        List<AudioPlaybackRecord> records = LitePal.where("songId = ? and isDownload = ?", song.getId(), "0")
                .find(AudioPlaybackRecord.class);
        AudioPlaybackRecord record = records.isEmpty() ? new AudioPlaybackRecord() : records.get(0);
        record.setSongId(song.getId());
        record.setName(song.getTitle());
        record.setPic(song.getCoverUrl());
        record.setUrl(song.getUrl());
        record.setPath(song.getPath());
        // Song fields are reused here: description goes to time, albumName to duration and
        // album_id to mediaId.
        record.setTime(song.getDescription());
        record.setDuration(song.getAlbumName());
        record.setMediaId(song.getAlbum_id());
        // Position and length, in milliseconds, are stored in the soFarBytes and totalBytes
        // fields.
        record.setSoFarBytes(mPlayer.getCurrentPosition());
        record.setTotalBytes(mPlayer.getDuration());
        record.setData(ArmsUtils.getToday());
        if (records.isEmpty()) {
            record.save();
        } else {
            record.update(record.getId());
        }
    }

    private void dispatch(Call call) {
        // Calls from other threads are re-posted to the main looper, which is how listeners always
        // run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(() -> dispatch(call));
            return;
        }
        // Iterating a copy lets a listener unregister itself during its callback.
        for (XBMediaPlayListener listener : new ArrayList<>(mListeners)) {
            call.on(listener);
        }
    }
}
