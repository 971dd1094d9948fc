/*
 * Callbacks that VideoView sends to each registered listener: screen-size changes and
 * playback-state changes arrive as separate calls.
 */
package com.lx.lxlibrary.videoplayer.listener;

/**
 * States reported by VideoView: player states VideoView.PLAYER_NORMAL / PLAYER_FULL_SCREEN, play
 * states VideoView.STATE_ERROR to STATE_PLAYBACK_COMPLETED.
 */
public interface OnVideoViewStateChangeListener {

    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
