package com.beldetro.yuerfm.audio_playback_record;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.beldetro.yuerfm.R;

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
import static com.beldetro.yuerfm.home.HomeTestSupport.layout;
import static com.beldetro.yuerfm.home.HomeTestSupport.nextStarted;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackRecordActivityTest {

    private static AudioPlaybackRecordActivity open(Intent intent) {
        AudioPlaybackRecordActivity activity = Robolectric.buildActivity(AudioPlaybackRecordActivity.class, intent).setup().get();
        layout(activity, 1600);
        return activity;
    }

    private static View row(AudioPlaybackRecordActivity activity, int position) {
        layout(activity, 1600);
        return ((RecyclerView) activity.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static AudioPlaybackRecord downloaded(String songId, String album, String albumName, int bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), songId + ".wav");
        Files.write(file.toPath(), new byte[bytes]);
        AudioPlaybackRecord record = audio(songId, "歌" + songId, 0, true, 0, bytes);
        record.setMediaId(album);
        record.setDuration(albumName);
        record.setStatus(3);
        record.setPath(file.getPath());
        record.update(record.getId());
        return record;
    }

    @Test
    public void theDownloadsListAlbumsThatOpenAndDeleteWithTheirFiles() throws Exception {
        start(null, false, false);
        downloaded("1011", "101", "宝宝经典儿歌", 1000);
        downloaded("1012", "101", "宝宝经典儿歌", 2000);
        AudioPlaybackRecord other = downloaded("1021", "102", "快乐儿歌合集", 500);
        audio("1013", "拔萝卜", 0, false, 0, 0);

        AudioPlaybackRecordActivity downloads = open(new Intent().putExtra("isDown", true));
        assertEquals("我的下载", ((TextView) downloads.findViewById(R.id.tv_adio_title)).getText().toString());
        assertEquals("宝宝经典儿歌", ((TextView) row(downloads, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2首", ((TextView) row(downloads, 0).findViewById(R.id.tv_num)).getText().toString());

        row(downloads, 0).findViewById(R.id.tv_size).performClick();
        Intent album = nextStarted();
        assertEquals("101", album.getStringExtra("album_id"));
        AudioPlaybackRecordActivity songs = open(album);
        assertEquals(2, ((RecyclerView) songs.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(songs, 0).findViewById(R.id.tv_size).getVisibility());

        row(downloads, 1).findViewById(R.id.iv_delet).performClick();
        assertEquals(1, ((RecyclerView) downloads.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertFalse(new File(other.getPath()).exists());

        AudioPlaybackRecordActivity records = open(new Intent());
        assertEquals("播放记录", ((TextView) records.findViewById(R.id.tv_adio_title)).getText().toString());
        assertEquals("拔萝卜", ((TextView) row(records, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aFailedDownloadRowDownloadsAgain() {
        start(null, false, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioPlaybackRecord failed = audio("1011", "小星星", 0, true, 0, 0);
        failed.setUrl(System.getProperty("yuerfm.base_url", "http://127.0.0.1:8086/") + "media/audio-1011.wav");
        failed.setStatus(4);
        failed.update(failed.getId());

        AudioPlaybackRecordActivity songs = open(new Intent().putExtra("album_id", "101"));
        TextView label = row(songs, 0).findViewById(R.id.tv_text_down);
        assertEquals("下载失败", label.getText().toString());
        label.performClick();
        waitFor(() -> label.getVisibility() == View.GONE);

        List<AudioDownRecord> down = LitePal.where("songId = ?", "1011").find(AudioDownRecord.class);
        assertEquals(3, down.get(0).getStatus());
        assertTrue(new File(down.get(0).getPath()).length() > 0);
        assertEquals(3, LitePal.where("songId = ? and isDownload = ?", "1011", "1").find(AudioPlaybackRecord.class).get(0).getStatus());
    }
}
