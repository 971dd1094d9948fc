/*
 * Exercises the sleep and wake screen against the backend replacement and the shared
 * `MusicPlayerManager` singleton. `setUp` seeds `ChannelManager` with two channels. `open` builds
 * the screen and waits until it shows a title and the player has a song; the assertions then read
 * the queue, the selected album and the saved preferences. Album, audio and channel choices are
 * kept under the `s_music_*` keys, which both the screen and these tests read. The player outlives
 * each test, so `tearDown` stops it and the play-mode test restores loop mode.
 */
package com.beldetro.yuerfm.sleep_wake;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.sleep_wake.adapter.AlbumChannelAdapter;
import com.beldetro.yuerfm.sleep_wake.adapter.HomeSleepWakeAdapter;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelBean;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.bean.Song;
import com.lx.utils.DataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

import static com.beldetro.yuerfm.home.HomeTestSupport.bind;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.idle;
import static com.beldetro.yuerfm.home.HomeTestSupport.shows;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SleepWakeActivityTest {
    /**
     * The process-wide player instance. Every screen opened in a test shares it, so queue and play
     * state carry over from one screen to the next.
     */
    private final MusicPlayerManager player = MusicPlayerManager.get();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        HomeTestSupport.clicksEnabled();
        // Fake media is 60000 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The channel list as Home loads it from /api/channel/channel/list.
        List<ChannelBean> channels = new Gson().fromJson("[{channel_id:'1',channel_name:'哄睡',channel_description:'轻柔摇篮曲',"
                + "channel_background_url:'img/channel-1.png'},{channel_id:'2',channel_name:'起床'}]", new TypeToken<List<ChannelBean>>() {
        }.getType());
        ChannelManager.getInstance().setChannelBeanList(channels);
    }

    @After
    public void tearDown() {
        // Stopping keeps one test's playback out of the next, since the player is shared.
        player.stop();
    }

    @Test
    public void homeCardOpensTheChannelWithItsAlbumsAndTheSavedSongQueued() {
        // Saved album 104, saved audio 1042 and a stored `Song` 1043 set what the screen restores
        // on opening.
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "s_music_album_id", "104");
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "s_music_audio_id", "1042");
        Song saved = new Song();
        saved.setAudio_id("1043");
        DataHelper.saveDeviceData(RuntimeEnvironment.getApplication(), "s_music_play_song", saved);
        // The Home card is bound into a plain `FrameLayout` parent and clicked; the intent it
        // starts is then opened as the real screen.
        HomeSleepWakeAdapter card = new HomeSleepWakeAdapter(ChannelManager.getInstance().getChannelBeanList(), new LinearLayoutHelper(), 0);
        View row = bind(card, new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        assertEquals("轻柔摇篮曲", ((TextView) row.findViewById(R.id.tv_su_name)).getText().toString());
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        SleepWakeActivity activity = open(intent);
        assertEquals("1", DataHelper.getStringSF(activity, "s_music_channel_id"));
        assertEquals(2, activity.rvChannelList.getAdapter().getItemCount());
        // Channel 1 lists 108 first, but the saved album 104 is the one checked and queued.
        assertEquals(List.of("108", "104"), albumIds(activity));
        assertEquals("104", ((AlbumChannelAdapter) activity.rvAlbumList.getAdapter()).getAlbumCheckId());
        assertEquals(List.of("1041", "1042", "1043"), queueIds());
        // The song the screen stored wins over the saved audio id.
        assertEquals("1043", player.getPlayingSong().getAudio_id());
        assertEquals("104", player.getPlayingSong().getAlbum_id());
        assertEquals("星星的梦", activity.tvName.getText().toString());
        // Restoring queues the song without starting it.
        assertFalse(player.isPlaying());
    }

    @Test
    public void switchingChannelThenAlbumReloadsAlbumsAndQueue() {
        // Nothing is saved, so channel 1 opens on its first album, 108.
        SleepWakeActivity activity = open(channel("1"));
        assertEquals(List.of("1081", "1082", "1083"), queueIds());

        // Row 1 of the channel list is channel 2: its first album 109 is queued and the channel id
        // is saved.
        bind(activity.rvChannelList.getAdapter(), activity.rvChannelList, 1).performClick();
        waitFor(() -> queueIds().equals(List.of("1091", "1092")));
        assertEquals(List.of("109", "101", "110"), albumIds(activity));
        assertEquals("2", DataHelper.getStringSF(activity, "s_music_channel_id"));

        // Clicks the album image, not the row, to pick album 101.
        bind(activity.rvAlbumList.getAdapter(), activity.rvAlbumList, 1).findViewById(R.id.iv_album_img).performClick();
        waitFor(() -> queueIds().equals(List.of("1011", "1012", "1013")));
        assertEquals("101", DataHelper.getStringSF(activity, "s_music_album_id"));
        assertEquals("101", ((AlbumChannelAdapter) activity.rvAlbumList.getAdapter()).getAlbumCheckId());
    }

    @Test
    public void playPausePreviousNextAndClose() {
        SleepWakeActivity activity = open(channel("1"));
        click(activity.findViewById(R.id.iv_play));
        waitFor(player::isPlaying);
        // Play starts the first queued song and swaps the button to the pause icon.
        assertEquals("1081", player.getPlayingSong().getId());
        assertEquals(R.mipmap.icon_puase_sleep_wake, icon(activity.ivPlay));

        click(activity.findViewById(R.id.iv_play));
        assertFalse(player.isPlaying());
        assertEquals(R.mipmap.icon_play_sleep_wake, icon(activity.ivPlay));

        // Next moves to 1082 and saves its audio id under `s_music_audio_id`.
        click(activity.findViewById(R.id.iv_next));
        assertEquals("1082", player.getPlayingSong().getId());
        assertEquals("摇篮曲二", activity.tvName.getText().toString());
        assertEquals("1082", DataHelper.getStringSF(activity, "s_music_audio_id"));
        click(activity.findViewById(R.id.iv_prev));
        // Previous returns to 1081. After the two play taps the player is playing, with that song
        // saved as device data.
        click(activity.findViewById(R.id.iv_play));
        click(activity.findViewById(R.id.iv_play));
        assertEquals("1081", player.getPlayingSong().getId());
        assertTrue(player.isPlaying());
        assertEquals("1081", ((Song) DataHelper.getDeviceData(activity, "s_music_play_song")).getAudio_id());

        click(activity.findViewById(R.id.iv_close));
        assertTrue(activity.isFinishing());
    }

    /**
     * Subscribing while logged out only opens login, and signing in leaves the icon unsubscribed.
     * The next tap subscribes album 104 on the backend, which keeps the subscription for later
     * screens in the same test.
     */
    @Test
    public void subscribeAsksForSignInThenTogglesTheSelectedAlbum() {
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "s_music_album_id", "104");
        SleepWakeActivity activity = open(channel("1"));
        click(activity.findViewById(R.id.iv_sub));
        PopupWindow login = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        login.getContentView().findViewById(R.id.tv_login_local).performClick();
        assertEquals(R.mipmap.icon_un_sub_sleep_wake, icon(activity.ivSub));

        click(activity.findViewById(R.id.iv_sub));
        waitFor(() -> icon(activity.ivSub) == R.mipmap.icon_sub_sleep_wake);
        assertTrue(shows(activity, "订阅成功"));

        // Reopened: the selected album (104, not the first one) gives the icon its state.
        SleepWakeActivity again = open(channel("1"));
        assertEquals(R.mipmap.icon_sub_sleep_wake, icon(again.ivSub));
        // Picking album 108 switches the icon at once, before its queue arrives. Each wait lets a
        // queue load before the next tap.
        bind(again.rvAlbumList.getAdapter(), again.rvAlbumList, 0).findViewById(R.id.iv_album_img).performClick();
        assertEquals(R.mipmap.icon_un_sub_sleep_wake, icon(again.ivSub));
        waitFor(() -> queueIds().equals(List.of("1081", "1082", "1083")));
        bind(again.rvAlbumList.getAdapter(), again.rvAlbumList, 1).findViewById(R.id.iv_album_img).performClick();
        assertEquals(R.mipmap.icon_sub_sleep_wake, icon(again.ivSub));
        waitFor(() -> queueIds().equals(List.of("1041", "1042", "1043")));
        click(again.findViewById(R.id.iv_sub));
        waitFor(() -> icon(again.ivSub) == R.mipmap.icon_un_sub_sleep_wake);
        assertTrue(shows(again, "取消订阅"));

        // Album 110 has no songs, so 109's stay queued; the tap still subscribes 110.
        bind(again.rvChannelList.getAdapter(), again.rvChannelList, 1).performClick();
        waitFor(() -> queueIds().equals(List.of("1091", "1092")));
        // Row 2 is album 110; the subscribe tap that follows applies to it even though the queue
        // is unchanged.
        bind(again.rvAlbumList.getAdapter(), again.rvAlbumList, 2).findViewById(R.id.iv_album_img).performClick();
        click(again.findViewById(R.id.iv_sub));
        waitFor(() -> icon(again.ivSub) == R.mipmap.icon_sub_sleep_wake);
        // `open` waits for a title and a song; here the wait is on channel 2's three albums
        // instead.
        SleepWakeActivity third = Robolectric.buildActivity(SleepWakeActivity.class, channel("2")).setup().get();
        waitFor(() -> albumIds(third).size() == 3);
        // Album 110 is checked again on reopening even though it queued nothing, and its
        // subscription shows.
        assertEquals("110", ((AlbumChannelAdapter) third.rvAlbumList.getAdapter()).getAlbumCheckId());
        assertEquals(R.mipmap.icon_sub_sleep_wake, icon(third.ivSub));
    }

    @Test
    public void playQueuePopupPlaysATappedRowAndSwitchesTheMode() {
        // Cycles the shared player to loop mode so the mode switch below starts from a known
        // state.
        while (player.getPlayMode() != MusicPlayerManager.PLAY_MODE_LOOP) {
            player.switchPlayMode();
        }
        SleepWakeActivity activity = open(channel("1"));
        click(activity.findViewById(R.id.iv_play_list));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof PlayListPopWindow);
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        View third = bind(list.getAdapter(), list, 2);
        assertEquals("摇篮曲三", ((TextView) third.findViewById(R.id.tv_list_title)).getText().toString());

        third.performClick();
        waitFor(player::isPlaying);
        assertEquals("1083", player.getPlayingSong().getId());
        // Row 2 is rebound to read its playing marker after the state change.
        assertEquals(View.VISIBLE, bind(list.getAdapter(), list, 2).findViewById(R.id.iv_play_status_playing).getVisibility());
        // Tapping the playing row again pauses it.
        third.performClick();
        assertFalse(player.isPlaying());

        // One press moves loop mode to single mode.
        popup.getContentView().findViewById(R.id.iv_play_way).performClick();
        assertEquals(MusicPlayerManager.PLAY_MODE_SINGLE, player.getPlayMode());
        assertEquals(R.mipmap.music_function_play_single_b, icon(popup.getContentView().findViewById(R.id.iv_play_way)));
        // Restores loop mode for later tests, since the player is shared.
        while (player.getPlayMode() != MusicPlayerManager.PLAY_MODE_LOOP) {
            player.switchPlayMode();
        }
        popup.getContentView().findViewById(R.id.iv_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void emptyChannelListRequestsNothing() {
        // With no channels, the screen sets no channel adapter, fills no albums and keeps the same
        // playlist object. It still saves the channel id from the intent.
        ChannelManager.getInstance().setChannelBeanList(Collections.emptyList());
        MusicPlaylist before = player.getMusicPlaylist();
        SleepWakeActivity activity = Robolectric.buildActivity(SleepWakeActivity.class, channel("1")).setup().get();
        // Runs pending main-thread work so that any request would have answered before the checks.
        idle();
        assertNull(activity.rvChannelList.getAdapter());
        assertEquals(0, activity.rvAlbumList.getAdapter().getItemCount());
        assertSame(before, player.getMusicPlaylist());
        assertEquals("1", DataHelper.getStringSF(activity, "s_music_channel_id"));
    }

    private static Intent channel(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), SleepWakeActivity.class).putExtra("channel_id", id);
    }

    private SleepWakeActivity open(Intent intent) {
        SleepWakeActivity activity = Robolectric.buildActivity(SleepWakeActivity.class, intent).setup().get();
        // Both a non-empty title and a current song must exist before the screen is returned.
        waitFor(() -> activity.tvName.getText().length() > 0 && player.getPlayingSong() != null);
        return activity;
    }

    private List<String> queueIds() {
        List<String> ids = new ArrayList<>();
        // Returns an empty list when the player has no playlist yet.
        if (player.getMusicPlaylist() != null) {
            for (Song song : player.getMusicPlaylist().getQueue()) {
                ids.add(song.getAudio_id());
            }
        }
        return ids;
    }

    private static List<String> albumIds(SleepWakeActivity activity) {
        List<String> ids = new ArrayList<>();
        for (AudioAumdBean.AlbumBean bean : ((AlbumChannelAdapter) activity.rvAlbumList.getAdapter()).getInfos()) {
            ids.add(bean.getAlbum_id());
        }
        return ids;
    }

    private static int icon(ImageView view) {
        // Reads the resource id the shown drawable was created from, so icons compare as R ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
