/*
 * An event carrying the list row to play and the id of the playing video; receivers can only read
 * the row, since playingVideoId has no getter.
 */
package com.lx.lxlibrary.event;

/**
 * Asks the video page to play the list row at currentPosition.
 */
public class VideoInfoEvent {

    private int currentPosition;
    private String playingVideoId;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setPlayingVideoId(String playingVideoId) {
        this.playingVideoId = playingVideoId;
    }
}
