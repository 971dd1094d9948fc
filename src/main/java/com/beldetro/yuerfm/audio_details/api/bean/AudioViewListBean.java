/*
 * Row holder for the play-queue list. Only songId and name can be read back, while song, id,
 * playProcess and isDown have setters alone.
 */
package com.beldetro.yuerfm.audio_details.api.bean;

import com.lx.music.bean.Song;

/**
 * One row of the play-queue list: the song, its 1-based position text, its play progress
 * ("-1" not started, else "N%") and its download label.
 */
public class AudioViewListBean {
    private Song song;
    private String id;
    private String songId;
    private String name;
    private String playProcess;
    private String isDown;

    public void setSong(Song song) {
        this.song = song;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as given; nothing here checks it against the "-1" or "N%" forms.
     */
    public void setPlayProcess(String playProcess) {
        this.playProcess = playProcess;
    }

    public void setIsDown(String isDown) {
        this.isDown = isDown;
    }
}
