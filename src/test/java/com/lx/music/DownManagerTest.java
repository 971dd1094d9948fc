/*
 * Runs DownManager downloads against a local JDK HTTP server and checks the callback order, the
 * LitePal rows and the bytes written to disk. serve() starts the server and returns its base URL.
 * download() starts the task and then polls until a completed or error callback arrives. tearDown
 * stops the server, so every test must call serve() first; otherwise server is still null when
 * tearDown runs.
 */
package com.lx.music;

import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.music.bean.Song;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownManagerTest {

    /**
     * The buffer is 100_000 bytes. The first test sets its last byte to 7, so a truncated file, or
     * one filled only with zeros, fails the byte comparison.
     */
    private final byte[] audio = new byte[100_000];
    private final List<String> calls = new ArrayList<>();
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String serve() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back from getAddress() to
        // build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /a1.mp3 has a context, so any other path gets the JDK server's default 404, which
        // the failure test relies on.
        server.createContext("/a1.mp3", exchange -> {
            exchange.sendResponseHeaders(200, audio.length);
            exchange.getResponseBody().write(audio);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void download(Song song) throws InterruptedException {
        DownManager.getInstance().createDownloadTask(song, new DownManager.DownProgress() {
            public void pending(AudioDownRecord record) { calls.add("pending"); }
            public void progress(AudioDownRecord record, int progress) { calls.add("progress"); }
            public void error(AudioDownRecord record) { calls.add("error"); }
            public void paused(AudioDownRecord record) { calls.add("paused"); }
            public void completed(AudioDownRecord record) { calls.add("completed"); }
        });
        // The loop runs at most 500 rounds of 10 ms, about 5 s. Idling the main looper runs
        // whatever the download has posted there, so callbacks delivered on the main thread can
        // reach calls. On timeout the loop simply ends and the assertions fail.
        for (int i = 0; i < 500 && !calls.contains("completed") && !calls.contains("error"); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void downloadsTheFileAndRecordsIt() throws Exception {
        audio[99_999] = 7;
        Song song = new Song();
        song.setId("a1");
        song.setTitle("歌");
        song.setUrl(serve() + "/a1.mp3");
        download(song);

        assertEquals("pending", calls.get(0));
        assertEquals("completed", calls.get(calls.size() - 1));
        AudioDownRecord record = LitePal.where("songId = ?", "a1").find(AudioDownRecord.class).get(0);
        assertEquals(3, record.getStatus());
        assertEquals(100, record.getProgress());
        assertArrayEquals(audio, Files.readAllBytes(new File(record.getPath()).toPath()));
        // The playback row is looked up with isDownload "1", and its totalBytes must equal the
        // 100_000 bytes the server sent.
        AudioPlaybackRecord row = LitePal.where("songId = ? and isDownload = ?", "a1", "1").find(AudioPlaybackRecord.class).get(0);
        assertEquals(3, row.getStatus());
        assertEquals(100_000, row.getTotalBytes());
    }

    @Test
    public void aMissingFileFailsTheDownload() throws Exception {
        Song song = new Song();
        song.setId("a2");
        song.setUrl(serve() + "/none.mp3");
        download(song);

        // The list is compared whole, so a progress or paused callback on a 404 would fail the
        // test.
        assertEquals(List.of("pending", "error"), calls);
        AudioDownRecord record = LitePal.where("songId = ?", "a2").find(AudioDownRecord.class).get(0);
        assertEquals(4, record.getStatus());
        assertTrue(record.getPath() == null);
    }
}
