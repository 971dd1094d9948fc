/*
 * Robolectric tests of the album list and video details screens against the local BackendServer.
 * playable(), which TvFrgmentTest also calls, reports a connected Wi-Fi network and registers each
 * video's media with the shadow player, so that VideoView can prepare and play. The tests check
 * playback of the clicked episode, stepping through the album with previous and next, and the play
 * records stored in LitePal. They also check that an unknown video id only shows a snackbar.
 */
package com.beldetro.yuerfm.video;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.lx.lxlibrary.videoplayer.player.VideoView;
import com.lx.msusic.entiy.VideoPlayRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import backend.BackendServer;

import static com.beldetro.yuerfm.tv.TvFrgmentTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /**
     * A connected network, and the media of these videos known to the shadow player.
     */
    public static void playable(String... videoIds) {
        // Code that reads the active network sees a connected Wi-Fi link.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        for (String id : videoIds) {
            // The data source must match the URL the app builds: the base-URL property, or its
            // default, plus media/video-<id>.wav. The MediaInfo gives a 600000 ms duration and no
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("yuerfm.base_url", "http://127.0.0.1:8086/") + "media/video-" + id + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
    }

    @Test
    public void anAlbumsVideoPlaysWithNextAndPreviousThroughTheAlbum() throws InterruptedException {
        BackendServer.start();
        playable("2011", "2012");
        Intent albumIntent = new Intent(RuntimeEnvironment.getApplication(), VideoListDetailsActivity.class)
                .putExtra("album_id", "201").putExtra("album_name", "小猪一家动画");
        VideoListDetailsActivity album = Robolectric.buildActivity(VideoListDetailsActivity.class, albumIntent).setup().get();
        RecyclerView rvList = album.findViewById(R.id.rv_list);
        // The wait covers both album rows and a laid-out holder at position 1 before the click.
        waitUntil(() -> rvList.getAdapter().getItemCount() == 2 && rvList.findViewHolderForAdapterPosition(1) != null);
        assertEquals("小猪一家动画", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());

        rvList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detailsIntent = shadowOf(album).getNextStartedActivity();
        // The clicked row's index, 1, is passed on to the details screen.
        assertEquals(1, detailsIntent.getIntExtra("position", -1));
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, detailsIntent).setup().get();
        VideoView videoView = details.findViewById(R.id.video_view);
        waitUntil(videoView::isPlaying);

        TextView name = details.findViewById(R.id.tv_video_name);
        assertEquals("第二集 野餐", name.getText().toString());
        // Playing 2012 stores one record, with the album's id and name.
        List<VideoPlayRecord> records = LitePal.where("songId = ?", "2012").find(VideoPlayRecord.class);
        assertEquals(1, records.size());
        assertEquals("201", records.get(0).getAlbumId());
        assertEquals("小猪一家动画", records.get(0).getDuration());

        // Previous moves to the album's first episode, and next moves back to the second.
        details.findViewById(R.id.iv_pre).performClick();
        waitUntil(() -> videoView.isPlaying() && "第一集 泥坑".equals(name.getText().toString()));
        details.findViewById(R.id.iv_next).performClick();
        waitUntil(() -> videoView.isPlaying() && "第二集 野餐".equals(name.getText().toString()));
        // After three plays of two videos there are still only two records, so a replay adds no
        // record.
        assertEquals(2, LitePal.findAll(VideoPlayRecord.class).size());
    }

    @Test
    public void anUnknownVideoIdPlaysNothing() throws InterruptedException {
        BackendServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("position", -1).putExtra("videoId", "999");
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();

        // The snackbar's text view appearing shows the lookup has finished.
        waitUntil(() -> details.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertFalse(((VideoView) details.findViewById(R.id.video_view)).isPlaying());
        assertTrue(LitePal.findAll(VideoPlayRecord.class).isEmpty());
    }
}
