/*
 * Drives the album detail screen end to end under Robolectric against BackendServer. Each test
 * calls start to set the sign-in, VIP and ad state, then opens AyduiDetailsActivity for an album
 * id. It waits for background responses with waitFor before asserting on views, the shared music
 * player, started intents, dialogs or the clipboard. open, songs and row are public static, so
 * other tests can reuse them. tearDown restores the static ad switch and stops the player so that
 * no state leaks into the next test.
 */
package com.beldetro.yuerfm.audio_details;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lx.EventBusManager;
import com.lx.base.VLDefaultAdapter;
import com.lx.msusic.download.event.DownloadEvent;
import com.lx.music.MusicPlayerManager;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.audio_details.fragment.MusicListFragment;
import com.beldetro.yuerfm.constant.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AyduiDetailsActivityTest {

    @After
    public void tearDown() {
        // AppAdSwitchId is static and several tests change it, so it is set back to 1 after each
        // test.
        AppConstants.AppAdSwitchId = 1;
        // The player is a process-wide singleton, so a song left playing would carry into the next
        // test.
        MusicPlayerManager.get().stop();
    }

    /**
     * Builds the screen for albumId, passed as the album_id extra, through setup's full
     * create-to-resume sequence, then lays it out at height 1600.
     */
    public static AyduiDetailsActivity open(String albumId) {
        AyduiDetailsActivity activity = Robolectric.buildActivity(AyduiDetailsActivity.class,
                new Intent().putExtra("album_id", albumId)).setup().get();
        layout(activity, 1600);
        return activity;
    }

    private static RecyclerView list(AyduiDetailsActivity activity, String fragment) {
        // Looks up the fragment the activity holds under the given field name. Each tab is a
        // MusicListFragment whose list has the id rv_list.
        MusicListFragment tab = field(activity, fragment);
        return tab.getView().findViewById(R.id.rv_list);
    }

    @SuppressWarnings("unchecked")
    public static List<AudioAumdBean.ListBean> songs(AyduiDetailsActivity activity) {
        // This is the adapter's backing list: the songs the tab holds, not the rows on screen.
        return ((VLDefaultAdapter<AudioAumdBean.ListBean>) list(activity, "musicListFragment").getAdapter()).getInfos();
    }

    public static View row(AyduiDetailsActivity activity, String fragment, int position) {
        // Laid out again so that rows bound since the last pass have view holders.
        // findViewHolderForAdapterPosition returns null for a row that has none.
        layout(activity, 1600);
        return list(activity, fragment).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstLoadShowsTheAlbumItsSongsAndSimilarAlbums() {
        start(null, false, false);
        AyduiDetailsActivity activity = open("101");
        waitFor(() -> songs(activity).size() == 3 && "宝宝经典儿歌".contentEquals(activity.tvAdioTitle.getText()));

        // Tab 1, the song list, is selected on first load, and a signed-out user sees the
        // unsubscribed label.
        assertEquals(1, activity.adioTabs.getSelectedTabPosition());
        assertEquals("童声合唱团", activity.tvUserName.getText().toString());
        assertEquals("订阅", activity.tvShard.getText().toString());
        MusicListFragment intro = field(activity, "destFragment");
        assertEquals("陪伴宝宝成长的经典儿歌", ((TextView) intro.getView().findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("小星星", ((TextView) row(activity, "musicListFragment", 0).findViewById(R.id.tv_name)).getText().toString());
        RecyclerView similar = list(activity, "similarityFragment");
        assertTrue(similar.getAdapter().getItemCount() > 0);
        // The first similar album must be a different album from the one shown.
        assertFalse("宝宝经典儿歌".contentEquals(((TextView) row(activity, "similarityFragment", 0).findViewById(R.id.tv_title)).getText()));
        // ads off: no share icon
        assertEquals(View.GONE, activity.ivShard.getVisibility());
    }

    @Test
    public void theSortLabelReloadsInTheOtherOrderAndLaterPagesAreAdded() {
        start(null, false, false);
        AyduiDetailsActivity activity = open("101");
        waitFor(() -> songs(activity).size() == 3);
        MusicListFragment songsTab = field(activity, "musicListFragment");
        TextView sort = songsTab.getView().findViewById(R.id.tv_sort);

        // Clicking the sort label reloads the list in reverse: song 1013 comes first, orderType
        // becomes 1 and the label changes, while the count stays 3.
        click(sort);
        waitFor(() -> "1013".equals(songs(activity).get(0).getAudio_id()));
        assertEquals(3, songs(activity).size());
        assertEquals(1, activity.orderType);
        assertEquals("倒序", sort.getText().toString());

        // Posting DownloadEvent(1024, 0, 0) must leave the reverse order in place.
        EventBusManager.getInstance().post(new DownloadEvent(1024, 0, 0));
        assertEquals(1, activity.orderType);
        // a later page is added to the list (page 2 of this album is empty)
        EventBusManager.getInstance().post(new DownloadEvent(1024, 2, 1));
        // waitFor polls the fragment's page field until the next page has been requested and
        // handled.
        waitFor(() -> field(songsTab, "page").equals(2));
        assertEquals(3, songs(activity).size());
    }

    @Test
    public void aSongPlaysTheListAndOpensThePlayerButALockedOneNeedsVip() {
        start(null, false, false);
        AyduiDetailsActivity activity = open("101");
        waitFor(() -> songs(activity).size() == 3);

        // Clicking row 1 starts the player screen and queues the whole album: song 1012 of album
        // 101 plays, with all three songs in the queue.
        click(row(activity, "musicListFragment", 1));
        assertEquals(AudioMusicActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1012", MusicPlayerManager.get().getPlayingSong().getId());
        assertEquals("101", MusicPlayerManager.get().getPlayingSong().getAlbum_id());
        assertEquals(3, MusicPlayerManager.get().getMusicPlaylist().getQueue().size());

        // The player screen reads the shared MusicPlayerManager, so a freshly built instance shows
        // the song already playing.
        AudioMusicActivity player = Robolectric.buildActivity(AudioMusicActivity.class).setup().get();
        assertEquals("两只老虎", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        // Next moves to the third song, and previous goes back to 1012.
        player.findViewById(R.id.iv_next).performClick();
        assertEquals("拔萝卜", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        player.findViewById(R.id.iv_prev).performClick();
        assertEquals("1012", MusicPlayerManager.get().getPlayingSong().getId());
        // Two seconds of main-looper time cover the 50 ms preparation set in AudioTestSupport.
        // After that, the 60000 ms duration fills the seek bar maximum and the duration label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(60000, ((SeekBar) player.findViewById(R.id.sb_progress)).getMax());
        assertEquals("01:00", ((TextView) player.findViewById(R.id.tv_duration)).getText().toString());
        // The play button pauses a song that is playing.
        player.findViewById(R.id.iv_play).performClick();
        assertFalse(MusicPlayerManager.get().isPlaying());

        // album 104 needs VIP: its locked songs stay out of the queue for a user who is not one
        AyduiDetailsActivity vipAlbum = open("104");
        waitFor(() -> songs(vipAlbum).size() == 3);
        // Row 1 of album 104 is locked for a user who is not a VIP.
        View locked = row(vipAlbum, "musicListFragment", 1);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_lock).getVisibility());
        click(locked);
        // Clicking the locked row shows the VIP prompt and leaves the playing song unchanged.
        assertTrue(shows(vipAlbum, "开通会员后即可收听"));
        assertEquals("1012", MusicPlayerManager.get().getPlayingSong().getId());
        // Playing the unlocked row 0 builds a queue of one song out of three rows.
        click(row(vipAlbum, "musicListFragment", 0));
        assertEquals(1, MusicPlayerManager.get().getMusicPlaylist().getQueue().size());
    }

    @Test
    public void subscribingNeedsASignInThenTogglesTheAlbumAndASimilarOne() {
        start(null, false, false);
        AyduiDetailsActivity activity = open("102");
        // Waits for the subscribe label to be filled before clicking it.
        waitFor(() -> activity.tvShard.getText().length() > 0);
        // Signed out, the click prompts for sign-in and the label keeps its text.
        click(activity.tvShard);
        assertTrue(shows(activity, "请先登录"));
        assertEquals("订阅", activity.tvShard.getText().toString());

        // Signing in through start without reopening the screen shows that the sign-in is read at
        // click time.
        start("audio-sub", false, false);
        click(activity.tvShard);
        waitFor(() -> "已订阅".contentEquals(activity.tvShard.getText()));
        click(activity.tvShard);
        waitFor(() -> "订阅".contentEquals(activity.tvShard.getText()));

        // Each similar album row has its own subscribe toggle, separate from the album's.
        TextView similar = row(activity, "similarityFragment", 0).findViewById(R.id.tv_subscribe);
        assertEquals("订阅", similar.getText().toString());
        click(similar);
        waitFor(() -> "已订阅".contentEquals(similar.getText()));
        click(similar);
        waitFor(() -> "订阅".contentEquals(similar.getText()));
    }

    @Test
    public void theShareBoardCopiesTheAlbumLink() throws Exception {
        // With ads on and switch id 0, the share icon is shown.
        start("audio-share", false, true);
        AppConstants.AppAdSwitchId = 0;
        AyduiDetailsActivity activity = open("101");
        assertEquals(View.VISIBLE, activity.ivShard.getVisibility());
        waitFor(() -> activity.tvAdioTitle.getText().length() > 0);

        click(activity.ivShard);
        // The share board is the latest AlertDialog, and its list item with the copy-link label is
        // clicked.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = board.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if ("复制链接".equals(items.getItemAtPosition(i))) {
                shadowOf(items).performItemClick(i);
            }
        }
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip holds the link as a URI.
        String link = clipboard.getPrimaryClip().getItemAt(0).getUri().toString();
        assertTrue(link.contains("album_id=101"));
        // the public link carries no sign-in token, and its page opens without one
        assertFalse(link.contains("audio-share"));
        // The page is fetched with plain URL I/O and must contain the album title.
        assertTrue(new String(new URL(link).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("宝宝经典儿歌"));
    }

    @Test
    public void aRecreatedScreenFillsTheTabsItShows() {
        start(null, false, false);
        // Kept as a controller so that the same activity can be recreated.
        ActivityController<AyduiDetailsActivity> controller = Robolectric.buildActivity(AyduiDetailsActivity.class,
                new Intent().putExtra("album_id", "101")).setup();
        waitFor(() -> songs(controller.get()).size() == 3);
        // recreate destroys the activity and builds a new one, as on a configuration change. The
        // restored fragments, including the intro tab, must still be filled.
        AyduiDetailsActivity activity = controller.recreate().get();
        // The new instance is laid out again before its lists are read.
        layout(activity, 1600);
        waitFor(() -> songs(activity).size() == 3);
        MusicListFragment intro = field(activity, "destFragment");
        assertEquals("陪伴宝宝成长的经典儿歌", ((TextView) intro.getView().findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void openVipSignsInFirstThenOpensTheVipCentre() {
        start(null, false, false);
        AyduiDetailsActivity activity = open("101");
        click(activity.tvOpenVip);
        // Signed out, the click starts no activity.
        assertNull(nextStarted());

        start("audio-vip", false, false);
        click(activity.tvOpenVip);
        // Signed in, the click starts the VIP centre web screen.
        assertEquals("com.beldetro.yuerfm.web.WebViewVipCenterActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void theAdFollowsTheSwitchIdOnlyWhenAdsAreOn() {
        start(null, false, true);
        // Switch id 2 selects the express ad, added as the single child of express_container.
        AppConstants.AppAdSwitchId = 2;
        AyduiDetailsActivity express = open("101");
        waitFor(() -> express.express_container.getChildCount() == 1);
        assertEquals(View.VISIBLE, express.express_container.getVisibility());

        AppConstants.AppAdSwitchId = 1;
        // Switch id 1 selects the native ad in adView, and the express container stays hidden.
        AyduiDetailsActivity nativeAd = open("101");
        waitFor(() -> nativeAd.adView.getChildCount() > 0);
        assertEquals(View.GONE, nativeAd.express_container.getVisibility());

        // With ads off, neither container receives a view, whatever the switch id.
        start(null, false, false);
        AyduiDetailsActivity none = open("101");
        waitFor(() -> none.tvAdioTitle.getText().length() > 0);
        assertEquals(0, none.adView.getChildCount() + none.express_container.getChildCount());
    }

    @Test
    public void event3002ShowsTheVipBannerOnlyToUsersWhoAreNotVip() {
        start("audio-3002", false, false);
        AyduiDetailsActivity activity = open("104");
        // Album 104 sets the static is_neet_vip to 1 once its data arrives.
        waitFor(() -> AyduiDetailsActivity.is_neet_vip == 1);
        // The assertions follow post without waitFor, so the 3002 handling must finish within
        // post.
        EventBusManager.getInstance().post(3002);
        assertEquals(View.VISIBLE, activity.tvOpenVip.getVisibility());
        assertEquals("1元开通会员试听", activity.tvOpenVip.getText().toString());

        // On the same screen, now with a VIP user, the next 3002 event hides the banner.
        start("audio-3002", true, false);
        EventBusManager.getInstance().post(3002);
        assertEquals(View.GONE, activity.tvOpenVip.getVisibility());
        assertEquals(1, AyduiDetailsActivity.is_vip_user);
    }

    @Test
    public void anUnknownAlbumShowsTheServerMessageAndNothingElse() {
        start(null, false, false);
        AyduiDetailsActivity activity = open("999");
        // Album 999 is unknown to the backend; its error message is shown to the user.
        waitFor(() -> shows(activity, "album_id 不存在: 999"));
        // No title and no songs are filled in after the failure.
        assertEquals(0, activity.tvAdioTitle.getText().length());
        assertEquals(0, songs(activity).size());
    }
}
