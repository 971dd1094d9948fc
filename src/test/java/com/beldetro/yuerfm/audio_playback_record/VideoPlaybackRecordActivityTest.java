/*
 * Robolectric tests for VideoPlaybackRecordActivity, a history screen whose list is a vlayout
 * DelegateAdapter built from per-tab sections (video, audio, llSchool, and a recommend section
 * when a tab is empty). The audio() helper, also used by the audio record tests, saves
 * AudioPlaybackRecord rows straight into LitePal. open() writes the "enable_show_video" preference
 * before creating the activity, because that preference sets which section the list starts on.
 * section() and row() read the current sections and holders after each click. The shared
 * MusicPlayerManager is stopped after every test so playback and listeners from one test do not
 * run on into the next.
 */
package com.beldetro.yuerfm.audio_playback_record;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.msusic.entiy.VideoDownRecord;
import com.lx.msusic.entiy.VideoPlayRecord;
import com.lx.music.MusicPlayerManager;
import com.lx.utils.ArmsUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AudioMusicActivity;
import com.beldetro.yuerfm.audio_playback_record.adpater.AdapterAudioPlaybackRecord;
import com.beldetro.yuerfm.audio_playback_record.adpater.AdapterVideoPlaybackRecord;
import com.beldetro.yuerfm.me.adapter.SubscribeRecommendAdapter;
import com.beldetro.yuerfm.utils.SharedXmlUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static com.beldetro.yuerfm.audio_details.AudioTestSupport.start;
import static com.beldetro.yuerfm.home.HomeTestSupport.field;
import static com.beldetro.yuerfm.home.HomeTestSupport.shows;
import static com.beldetro.yuerfm.home.HomeTestSupport.layout;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.nextStarted;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackRecordActivityTest {

    @After
    public void tearDown() {
        // MusicPlayerManager.get() returns one shared player, and the progress test leaves it
        // playing, so it is stopped here.
        MusicPlayerManager.get().stop();
    }

    /**
     * A record of the audio songId played daysAgo, at soFar of total ms.
     */
    static AudioPlaybackRecord audio(String songId, String name, int daysAgo, boolean download, int soFar, int total) {
        AudioPlaybackRecord record = new AudioPlaybackRecord();
        record.setSongId(songId);
        record.setName(name);
        // The URL always points at the fixed local media path for the song id, so a record played
        // from history can be queued without any other setup.
        record.setUrl("http://127.0.0.1/media/audio-" + songId + ".wav");
        record.setMediaId("101");
        // The album name goes into the duration field, as in downloaded() in the audio test.
        record.setDuration("宝宝经典儿歌");
        record.setDownload(download);
        // soFar and total feed the row's progress label; for example, 30000 of 120000 shows
        // "已播25%".
        record.setSoFarBytes(soFar);
        record.setTotalBytes(total);
        // Both dates are getToday() minus daysAgo, so daysAgo 0 and 1 give the rows labelled 今天
        // and 昨天 in the tabs test.
        record.setData(ArmsUtils.getToday() - daysAgo);
        record.setDowndata(ArmsUtils.getToday() - daysAgo);
        // save() inserts a new row; callers that change the record afterwards must update it by
        // id.
        record.save();
        return record;
    }

    private static VideoPlaybackRecordActivity open(boolean tabs) {
        // The preference is the inverse of `tabs`: open(true) stores false and the list starts on
        // the video section with tab switching, while open(false) stores true and the list starts
        // on the audio records.
        SharedXmlUtil.getInstance(RuntimeEnvironment.getApplication()).write("enable_show_video", !tabs);
        VideoPlaybackRecordActivity activity = Robolectric.buildActivity(VideoPlaybackRecordActivity.class).setup().get();
        layout(activity, 1600);
        return activity;
    }

    /**
     * Scans the sub-adapters in order and returns the first of the given class, or null when none
     * is present; callers wait on that null to see a section appear.
     */
    private static <T> T section(VideoPlaybackRecordActivity activity, Class<T> type) {
        DelegateAdapter adapters = activity.delegateAdapter;
        for (int i = 0; i < adapters.getAdaptersCount(); i++) {
            if (type.isInstance(adapters.findAdapterByIndex(i))) {
                return type.cast(adapters.findAdapterByIndex(i));
            }
        }
        return null;
    }

    /**
     * Lays the activity out again first, since a click or delete changes the sections and the
     * holder for a position only exists after layout.
     */
    private static View row(VideoPlaybackRecordActivity activity, int position) {
        layout(activity, 1600);
        return activity.rv_list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabsListTheirRecordsByDayAndAnEmptyTabRecommends() {
        start(null, false, true);
        // Two history records for today and yesterday plus one download; the audio tab is expected
        // to show only the first two.
        audio("1011", "小星星", 0, false, 0, 0);
        audio("1012", "两只老虎", 1, false, 0, 0);
        audio("1013", "拔萝卜", 0, true, 0, 0);
        VideoPlayRecord video = new VideoPlayRecord();
        video.setVideoId("2011");
        video.setSongId("2011");
        video.setName("第一集 泥坑");
        video.setData(ArmsUtils.getToday());
        video.save();

        VideoPlaybackRecordActivity activity = open(true);
        // The single saved video record fills the video section.
        assertEquals(1, section(activity, AdapterVideoPlaybackRecord.class).getItemCount());

        click(activity.llAudio);
        // The downloaded record 1013 is left out of the history, so the audio section holds 2.
        assertEquals(2, section(activity, AdapterAudioPlaybackRecord.class).getItemCount());
        assertEquals("今天", ((TextView) row(activity, 0).findViewById(R.id.tv_day)).getText().toString());
        assertEquals("昨天", ((TextView) row(activity, 1).findViewById(R.id.tv_day)).getText().toString());

        click(activity.llSchool);
        // The llSchool tab has no records, so it loads the recommend section, which arrives
        // asynchronously.
        waitFor(() -> section(activity, SubscribeRecommendAdapter.class) != null);
        // With nothing to clear, the clear button is hidden and row 0 is the empty-state message.
        assertEquals(View.GONE, activity.tv_clear.getVisibility());
        assertEquals("还没有您观看的播放记录哦～", ((TextView) row(activity, 0).findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void deletingClampsToTheLastRowAndClearingKeepsDownloads() {
        start(null, false, true);
        audio("1011", "小星星", 0, false, 0, 0);
        audio("1012", "两只老虎", 0, false, 0, 0);
        audio("1013", "拔萝卜", 0, true, 0, 0);
        VideoPlaybackRecordActivity activity = open(false);
        // Each bound history holder registers a listener with the player, so the list size before
        // deleting is the baseline for the check below.
        int listening = ((List<?>) field(MusicPlayerManager.get(), "mListeners")).size();

        click(row(activity, 1).findViewById(R.id.iv_delet));
        // The dialog is found through its title view's root; its confirm view is clicked again
        // later, so the test relies on the activity reusing this dialog for later delete and clear
        // prompts.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_uwx).getRootView();
        View confirm = dialog.findViewById(R.id.tv_confirm);
        assertEquals("是否删除该专辑", ((TextView) dialog.findViewById(R.id.tv_title_uwx)).getText().toString());
        confirm.performClick();
        // Of the two history rows, one is left; the downloaded record was never listed.
        assertEquals(1, section(activity, AdapterAudioPlaybackRecord.class).getItemCount());
        // the deleted row's holder no longer listens to the player
        row(activity, 0);
        assertEquals(listening - 1, ((List<?>) field(MusicPlayerManager.get(), "mListeners")).size());
        // the same armed position, now past the end, deletes the last row instead of throwing
        confirm.performClick();
        // Only the downloaded record survives in the database after both deletes.
        assertEquals(1, LitePal.findAll(AudioPlaybackRecord.class).size());

        audio("1011", "小星星", 0, false, 0, 0);
        // The record was saved outside the activity, so refreshData() reloads the list before
        // clearing.
        activity.refreshData();
        click(activity.tv_clear);
        confirm.performClick();
        assertEquals(1, LitePal.findAll(AudioPlaybackRecord.class).size());
        // Clearing the history deletes only history rows: the single survivor is still the
        // download.
        assertTrue(LitePal.findAll(AudioPlaybackRecord.class).get(0).isDownload());
    }

    @Test
    public void aRecordPlaysItsListAndItsRowFollowsTheProgress() {
        start(null, false, true);
        audio("1011", "小星星", 0, false, 30000, 120000);
        audio("1012", "两只老虎", 0, false, 0, 0);
        VideoPlaybackRecordActivity activity = open(false);
        TextView progress = row(activity, 0).findViewById(R.id.tv_progress);
        // 30000 of 120000 is one quarter, shown as "已播25%".
        assertEquals("已播25%", progress.getText().toString());

        click(row(activity, 0));
        assertEquals(AudioMusicActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1011", MusicPlayerManager.get().getPlayingSong().getId());
        // Clicking a history row queues every listed record, 2 here, and starts at the clicked
        // one.
        assertEquals(2, MusicPlayerManager.get().getMusicPlaylist().getQueue().size());

        // the row's label follows its song while it plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Strips every non-digit so the label reduces to its percentage, which is compared again
        // after another ten seconds of simulated play.
        int played = Integer.parseInt(progress.getText().toString().replaceAll("\\D", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(Integer.parseInt(progress.getText().toString().replaceAll("\\D", "")) > played);

        // a record with no stored progress shows it once its song plays
        TextView second = row(activity, 1).findViewById(R.id.tv_progress);
        click(row(activity, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    @Test
    public void aDownloadKeepsToItsRowWhenTheHolderShowsAnotherRecord() {
        start(null, false, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two video records whose URLs point at the test server's media path, so their downloads
        // can succeed.
        for (String id : new String[]{"2011", "2012"}) {
            VideoPlayRecord video = new VideoPlayRecord();
            video.setVideoId(id);
            video.setSongId(id);
            video.setUrl(System.getProperty("yuerfm.base_url", "http://127.0.0.1:8086/") + "media/video-" + id + ".wav");
            video.setData(ArmsUtils.getToday());
            video.save();
        }
        VideoPlaybackRecordActivity activity = open(true);
        // Starts the download for 2011 before its row is deleted.
        row(activity, 0).findViewById(R.id.tv_down).performClick();
        // the row is deleted while its download runs, and its holder then shows the next record
        row(activity, 0).findViewById(R.id.iv_delet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // After the delete, position 0 is bound to 2012, the record the holder now shows.
        View next = row(activity, 0);
        // Waits until the 2011 download reaches status 3 in VideoDownRecord, so its completion has
        // been delivered.
        waitFor(() -> LitePal.where("songId = ? and status = ?", "2011", "3").find(VideoDownRecord.class).size() == 1);
        assertEquals(View.VISIBLE, next.findViewById(R.id.tv_down).getVisibility());
        // The completed 2011 download must not mark 2012's row; it still offers "下载".
        assertEquals("下载", ((TextView) next.findViewById(R.id.tv_down)).getText().toString());
    }

    @Test
    public void subscribingARecommendationReloadsTheTab() {
        start("record-rec", false, true);
        VideoPlaybackRecordActivity activity = open(false);
        // With no records, the list shows the recommend section; its first album id is kept to
        // detect the reload.
        waitFor(() -> section(activity, SubscribeRecommendAdapter.class) != null);
        String first = section(activity, SubscribeRecommendAdapter.class).getInfos().get(0).getAlbum_id();

        // Row 0 is the empty-state message, so row 1 is the first recommendation; its subscribe
        // button is clicked.
        click(row(activity, 1).findViewById(R.id.tv_subscribe));
        waitFor(() -> shows(activity, "订阅成功"));
        // A changed first album id shows the recommend section was fetched again after
        // subscribing.
        waitFor(() -> !first.equals(section(activity, SubscribeRecommendAdapter.class).getInfos().get(0).getAlbum_id()));
    }
}
