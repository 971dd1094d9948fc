/*
 * Runs a VideoView inside a Robolectric activity through a pause issued while it is still
 * preparing, then a resume, and checks the reported states, the duration and the switch to
 * fullscreen and back. One listener writes both player-state and play-state callbacks into a
 * single list, so the expected sequences mix both kinds in arrival order. The main looper is
 * advanced by fixed amounts so that the shadow media player's preparation delay can pass.
 */
package com.lx.lxlibrary.videoplayer.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.lx.lxlibrary.videoplayer.controller.GestureVideoController;
import com.lx.lxlibrary.videoplayer.listener.OnVideoViewStateChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {

    @Test
    public void aVideoHeldPausedWhilePreparingPlaysOnResumeAndGoesFullScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoView videoView = new VideoView(activity);
        activity.setContentView(videoView);
        // getLayoutId is overridden to return a platform layout id, so the controller can be built
        // without any layout resource from the test.
        GestureVideoController controller = new GestureVideoController(activity) {
            @Override
            protected int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }
        };
        videoView.setVideoController(controller);
        // Both callbacks append to this one list: play states fill indexes 0 to 2 and the
        // fullscreen player states fill 3 and 4, which is why the last check takes subList(3, 5).
        List<Integer> states = new ArrayList<>();
        videoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                states.add(playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                states.add(playState);
            }
        });
        String url = "http://127.0.0.1:8086/v1.mp4";
        // Robolectric's MediaInfo(90000, 100) gives a 90000 ms duration, which getDuration must
        // report below, and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(90000, 100));
        videoView.setUrl(url);

        // pause comes right after start, well inside the 100 ms preparation delay; the 500 ms idle
        // lets preparation finish, and the player must still not be playing.
        videoView.start();
        videoView.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(videoView.isPlaying());
        // After resume, a further 1000 ms idle must leave it playing, and the list must hold
        // exactly these three states, so any extra state reported during these steps fails the
        // test.
        videoView.resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(states.toString(), videoView.isPlaying());
        assertEquals(90000, videoView.getDuration());
        assertEquals(List.of(VideoView.STATE_PREPARING, VideoView.STATE_PAUSED, VideoView.STATE_PLAYING), states);

        // The first back press must leave fullscreen and return true; a second press must return
        // false, because nothing is left to undo.
        controller.toggleFullScreen(activity);
        assertTrue(videoView.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(videoView.onBackPressed());
        assertFalse(videoView.onBackPressed());
        assertEquals(List.of(VideoView.PLAYER_FULL_SCREEN, VideoView.PLAYER_NORMAL), states.subList(3, 5));
        videoView.release();
    }
}
