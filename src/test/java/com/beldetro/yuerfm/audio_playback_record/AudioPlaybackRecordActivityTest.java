/*
 * Robolectric tests for AudioPlaybackRecordActivity in its three modes: the downloads list (the
 * "isDown" extra), one album's downloaded songs (the "album_id" extra) and the plain playback
 * history (no extras). Each test first calls start, then seeds LitePal records, either through
 * downloaded(), which also writes a real file, or through the player screen's own download button.
 * It then opens the activity and reads the RecyclerView rows. Opening an album row starts a second
 * instance of the same activity, which the test takes from nextStarted() and opens itself.
 */
package com.beldetro.yuerfm.audio_playback_record;

import android.Manifest;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.bean.Song;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AudioMusicActivity;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.beldetro.yuerfm.audio_details.AudioTestSupport.start;
import static com.beldetro.yuerfm.audio_playback_record.VideoPlaybackRecordActivityTest.audio;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.field;
import static com.beldetro.yuerfm.home.HomeTestSupport.layout;
import static com.beldetro.yuerfm.home.HomeTestSupport.nextStarted;
import static com.beldetro.yuerfm.home.HomeTestSupport.shows;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackRecordActivityTest {

    /**
     * Runs the activity through setup() and lays it out 1600 pixels tall so the RecyclerView
     * creates holders; without this, findViewHolderForAdapterPosition returns null.
     */
    private static AudioPlaybackRecordActivity open(Intent intent) {
        AudioPlaybackRecordActivity activity = Robolectric.buildActivity(AudioPlaybackRecordActivity.class, intent).setup().get();
        layout(activity, 1600);
        return activity;
    }

    /**
     * Lays the activity out again before each lookup, because a click or delete changes the
     * adapter and the holder at a position only exists once the list has been relaid out; a
     * missing holder would make .itemView throw.
     */
    private static View row(AudioPlaybackRecordActivity activity, int position) {
        layout(activity, 1600);
        return ((RecyclerView) activity.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Writes a file of `bytes` zero bytes named songId.wav, saves the base record through audio()
     * with download true and total bytes equal to the file size, then repoints it at that file.
     * The album id goes in mediaId and the album name in the duration field, which the downloads
     * list shows as the row name.
     */
    private static AudioPlaybackRecord downloaded(String songId, String album, String albumName, int bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), songId + ".wav");
        Files.write(file.toPath(), new byte[bytes]);
        AudioPlaybackRecord record = audio(songId, "歌" + songId, 0, true, 0, bytes);
        record.setMediaId(album);
        record.setDuration(albumName);
        // Status 3 is the value the retry test below expects once a download has finished.
        record.setStatus(3);
        record.setPath(file.getPath());
        // audio() has already inserted the row, so the overrides must be written back by id or the
        // database keeps the old album and path.
        record.update(record.getId());
        return record;
    }

    @Test
    public void theDownloadsListAlbumsThatOpenAndDeleteWithTheirFiles() throws Exception {
        start(null, false, false);
        // Album 101 gets a record at status 4 and one at status 3, album 102 gets one, and 1013 is
        // history only, not a download.
        AudioPlaybackRecord failed = downloaded("1011", "101", "宝宝经典儿歌", 1000);
        failed.setStatus(4);
        failed.update(failed.getId());
        downloaded("1012", "101", "宝宝经典儿歌", 2000);
        AudioPlaybackRecord other = downloaded("1021", "102", "快乐儿歌合集", 500);
        audio("1013", "拔萝卜", 0, false, 0, 0);

        AudioPlaybackRecordActivity downloads = open(new Intent().putExtra("isDown", true));
        assertEquals("我的下载", ((TextView) downloads.findViewById(R.id.tv_adio_title)).getText().toString());
        assertEquals("宝宝经典儿歌", ((TextView) row(downloads, 0).findViewById(R.id.tv_name)).getText().toString());
        // "2首" shows that both rows of album 101 count, including the status-4 one, and the
        // non-download 1013 does not add to it.
        assertEquals("2首", ((TextView) row(downloads, 0).findViewById(R.id.tv_num)).getText().toString());

        // The size label on an album row opens the same activity for that album; the test opens
        // the captured intent itself.
        row(downloads, 0).findViewById(R.id.tv_size).performClick();
        Intent album = nextStarted();
        assertEquals("101", album.getStringExtra("album_id"));
        AudioPlaybackRecordActivity songs = open(album);
        assertEquals(2, ((RecyclerView) songs.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(songs, 0).findViewById(R.id.tv_size).getVisibility());
        // the failed row is deleted; the finished one shown in its place has no status label
        row(songs, 0).findViewById(R.id.iv_delet).performClick();
        // After the delete, the finished 1012 moves to position 0, so its status label being GONE
        // also shows that row 0 was rebound.
        assertEquals(View.GONE, row(songs, 0).findViewById(R.id.tv_text_down).getVisibility());

        // Deleting album 102 removes its list row and its file on disk; the "1" count shows album
        // 101 is untouched.
        row(downloads, 1).findViewById(R.id.iv_delet).performClick();
        assertEquals(1, ((RecyclerView) downloads.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertFalse(new File(other.getPath()).exists());

        // Without extras the activity lists playback history, where the non-download record 1013
        // appears at row 0.
        AudioPlaybackRecordActivity records = open(new Intent());
        assertEquals("播放记录", ((TextView) records.findViewById(R.id.tv_adio_title)).getText().toString());
        assertEquals("拔萝卜", ((TextView) row(records, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Opens the player with no intent; it shows whatever song MusicPlayerManager has queued at the
     * time.
     */
    private static AudioMusicActivity player() {
        return Robolectric.buildActivity(AudioMusicActivity.class).setup().get();
    }

    @Test
    public void aSongDownloadedInThePlayerIsListedAsItsAlbumAndPlaysItsFile() {
        start(null, false, false);
        // The download path needs the storage permission granted, or the download button would not
        // fetch anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AyduiDetailsActivity details = AyduiDetailsActivityTest.open("101");
        waitFor(() -> AyduiDetailsActivityTest.songs(details).size() == 3);
        // Clicking the first song of album 101 queues it, so the player opened next downloads song
        // 1011.
        click(AyduiDetailsActivityTest.row(details, "musicListFragment", 0));
        AudioMusicActivity player = player();
        TextView down = player.findViewById(R.id.tv_down);
        assertEquals("下载", down.getText().toString());
        click(down);
        waitFor(() -> "已下载".contentEquals(down.getText()));
        click(player.findViewById(R.id.iv_play));
        // The download's path comes from the AudioDownRecord for 1011, and a non-zero length
        // proves the bytes reached disk.
        File file = new File(LitePal.where("songId = ?", "1011").find(AudioDownRecord.class).get(0).getPath());
        assertTrue(file.length() > 0);

        AudioPlaybackRecordActivity downloads = open(new Intent().putExtra("isDown", true));
        assertEquals("宝宝经典儿歌", ((TextView) row(downloads, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1首", ((TextView) row(downloads, 0).findViewById(R.id.tv_num)).getText().toString());
        // The size label must be the formatted length of the real file, not a stored byte count.
        assertEquals(Formatter.formatFileSize(downloads, file.length()), ((TextView) row(downloads, 0).findViewById(R.id.tv_size)).getText().toString());
        row(downloads, 0).findViewById(R.id.tv_size).performClick();
        AudioPlaybackRecordActivity songs = open(nextStarted());
        click(row(songs, 0));
        // mSource holding the local path shows playback from the album's song list uses the
        // downloaded file rather than the URL.
        assertEquals(file.getPath(), field(MusicPlayerManager.get(), "mSource"));
    }

    @Test
    public void aFailedDownloadRowDownloadsAgain() {
        start(null, false, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server base comes from the "yuerfm.base_url" system property, with a local default
        // when it is unset.
        String base = System.getProperty("yuerfm.base_url", "http://127.0.0.1:8086/");
        Song song = new Song();
        song.setId("1011");
        // A URL under "none/" is one the test expects to fail, as the wait for "下载失败" below
        // confirms.
        song.setUrl(base + "none/1011.wav");
        song.setAlbum_id("101");
        MusicPlaylist list = new MusicPlaylist();
        list.addSong(song);
        // Queuing the song at index 0 makes it current, so the player's download button acts on
        // it.
        MusicPlayerManager.get().setQueue(list, 0);
        AudioMusicActivity player = player();
        click(player.findViewById(R.id.tv_down));
        waitFor(() -> shows(player, "下载失败"));
        // the address answers by the retry
        AudioPlaybackRecord failed = LitePal.where("songId = ? and isDownload = ?", "1011", "1").find(AudioPlaybackRecord.class).get(0);
        failed.setUrl(base + "media/audio-1011.wav");
        failed.update(failed.getId());

        AudioPlaybackRecordActivity songs = open(new Intent().putExtra("album_id", "101"));
        TextView label = row(songs, 0).findViewById(R.id.tv_text_down);
        assertEquals("下载失败", label.getText().toString());
        // Clicking the failed label restarts the download from the record's stored URL; the label
        // hides once it finishes.
        label.performClick();
        waitFor(() -> label.getVisibility() == View.GONE);

        List<AudioDownRecord> down = LitePal.where("songId = ?", "1011").find(AudioDownRecord.class);
        // A retry that succeeds sets status 3 on both the AudioDownRecord and the playback record,
        // and writes a non-empty file.
        assertEquals(3, down.get(0).getStatus());
        assertTrue(new File(down.get(0).getPath()).length() > 0);
        assertEquals(3, LitePal.where("songId = ? and isDownload = ?", "1011", "1").find(AudioPlaybackRecord.class).get(0).getStatus());
    }
}
