/*
 * Notifications that MusicPlayerManager sends through dispatch; onSongPlayModelChanged receives
 * one of its PLAY_MODE values.
 */
package com.lx.music;

import com.lx.music.bean.Song;

/**
 * Player callbacks, delivered on the main thread.
 */
public interface XBMediaPlayListener {

    void onSongChanged(Song oldSong, Song newSong);

    void onSongStart(Song song);

    void onSongPause(Song song);

    void onSongStop(Song song);

    void onSongProgress(Song song, int progress, int duration);

    void onSongPlayCompletion(Song song);

    void onListPlayCompletion(MusicPlaylist playlist);

    void onSongPlayPrepared(Song song);

    void onSongPlayModelChanged(int model);
}
