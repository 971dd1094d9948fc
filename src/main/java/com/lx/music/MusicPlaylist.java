/*
 * Holds the song list; getQueue returns the live list, so edits to it reach the player at once.
 */
package com.lx.music;

import com.lx.music.bean.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs handed to MusicPlayerManager, in play order.
 */
public class MusicPlaylist {

    private final List<Song> queue = new ArrayList<>();

    public void clear() {
        queue.clear();
    }

    public void addSong(Song song) {
        queue.add(song);
    }

    public List<Song> getQueue() {
        return queue;
    }
}
