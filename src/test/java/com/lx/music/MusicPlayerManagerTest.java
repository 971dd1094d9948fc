/*
 * Exercises the MusicPlayerManager from get() through queue playback, next and previous, pause and
 * play modes, using media info registered with Robolectric's ShadowMediaPlayer and a LitePal
 * playback record. A dynamic proxy implements XBMediaPlayListener and logs every callback as its
 * method name plus the id of its last Song argument, so assertions can match strings such as
 * "onSongStart b". queue() registers each URL before the songs are queued, and idle() advances the
 * main looper clock. Because both tests share the object from get(), tearDown unregisters the
 * listener and stops playback so that nothing carries over.
 */
package com.lx.music;

import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.music.bean.Song;
import com.lx.utils.ArmsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerManagerTest {

    private final MusicPlayerManager player = MusicPlayerManager.get();
    private final List<String> calls = new ArrayList<>();
    /** Records each callback as "name songId" (the last Song argument). */
    private final XBMediaPlayListener listener = (XBMediaPlayListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{XBMediaPlayListener.class}, (proxy, method, args) -> {
                // equals is answered by identity, so comparing this listener with a registered
                // one, as unregistering may do, matches only the same proxy.
                if (method.getName().equals("equals")) {
                    return proxy == args[0];
                }
                // song stays "" when no argument is a Song, so onListPlayCompletion is logged with
                // nothing after it, as asserted later; with several Songs the last one wins.
                String song = "";
                for (Object arg : args) {
                    song = arg instanceof Song ? " " + ((Song) arg).getId() : song;
                }
                calls.add(method.getName() + song);
                return null;
            });

    private MusicPlaylist queue(String... ids) {
        MusicPlaylist list = new MusicPlaylist();
        for (String id : ids) {
            Song song = new Song();
            song.setId(id);
            song.setUrl("http://127.0.0.1:8086/" + id + ".mp3");
            // MediaInfo(60000, 100) gives each song a 60000 ms duration and a 100 ms preparation
            // delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getUrl()), new ShadowMediaPlayer.MediaInfo(60000, 100));
            list.addSong(song);
        }
        return list;
    }

    private void idle(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @After
    public void tearDown() {
        player.unregisterMediaPlayListener(listener);
        player.stop();
    }

    @Test
    public void playsTheQueueForwardAndBackAndKeepsARecord() {
        // Registering null first means the test passes only if the manager accepts a null listener
        // without throwing.
        player.registerMediaPlayListener(null);
        player.registerMediaPlayListener(listener);
        // Index 1 starts the queue at "b", so the first logged callback must be onSongChanged b.
        player.playQueue(queue("a", "b", "c"), 1);
        idle(2500);
        assertTrue(player.isPlaying());
        assertEquals("b", player.getPlayingSong().getId());
        assertEquals("onSongChanged b", calls.get(0));
        assertTrue(calls.containsAll(List.of("onSongPlayPrepared b", "onSongStart b", "onSongProgress b")));

        player.playNext(true);
        idle(200);
        assertEquals("c", player.getPlayingSong().getId());
        // Two calls to playPrev go c, then b, then a. The 3200 ms idle lets "a" play past 3000 ms,
        // which the soFarBytes check relies on.
        player.playPrev();
        player.playPrev();
        idle(3200);
        assertEquals("a", player.getPlayingSong().getId());
        player.pause();
        assertFalse(player.isPlaying());
        assertTrue(calls.contains("onSongPause a"));

        // Exactly one record is expected for "a", dated today, with totalBytes equal to the 60000
        // ms duration registered in queue().
        List<AudioPlaybackRecord> records = LitePal.where("songId = ?", "a").find(AudioPlaybackRecord.class);
        assertEquals(1, records.size());
        assertEquals(60000, records.get(0).getTotalBytes());
        assertTrue(records.get(0).getSoFarBytes() >= 3000);
        assertEquals(ArmsUtils.getToday(), records.get(0).getData());
    }

    @Test
    public void playModesDecideWhatFollowsTheLastSong() {
        player.registerMediaPlayListener(listener);
        // switchPlayMode cycles the modes, so the loop steps until SINGLE is reached; it would
        // never end if that mode were not in the cycle.
        while (player.getPlayMode() != MusicPlayerManager.PLAY_MODE_SINGLE) {
            player.switchPlayMode();
        }
        player.playQueue(queue("x", "y"), 1);
        // 61000 ms is longer than the 60000 ms song, so "y" finishes; in single mode "y" must
        // still be the playing song.
        idle(61000);
        assertEquals("y", player.getPlayingSong().getId());
        assertTrue(calls.contains("onSongPlayCompletion y"));

        // In ORDER mode "y" is last in the queue, so after another 61000 ms the whole list must
        // complete and playback must stop.
        while (player.getPlayMode() != MusicPlayerManager.PLAY_MODE_ORDER) {
            player.switchPlayMode();
        }
        idle(61000);
        assertTrue(calls.contains("onListPlayCompletion"));
        assertFalse(player.isPlaying());
        // One more switch from ORDER must give LOOP, which fixes that step of the cycle.
        player.switchPlayMode();
        assertEquals(MusicPlayerManager.PLAY_MODE_LOOP, player.getPlayMode());
    }
}
