/*
 * Callback that VideoDetailsActivity implements to move to the next video.
 */
package com.beldetro.yuerfm.video;

/**
 * Told when the player's "next" control is tapped.
 */
public interface VideoNextListener {
    void onNextVideo();
}
