/*
 * Drives the course playback screen through Robolectric against the backend replacement, one
 * course per test. `open` launches the screen with an album id and waits until two separate
 * answers have arrived: the lesson list and the collect label. The assertions then read the
 * screen's fields and the shared `VideoListManager` singleton for lesson position and play state.
 * `setUp` starts the backend logged out and gives every fake media source a 60000 ms length with a
 * 10 ms preparation delay, so playback reaches its playing state after a short wait. `tearDown`
 * undoes the process-wide changes.
 */
package com.beldetro.yuerfm.shopin;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.shopin.adapter.AlbumLabelTipsAdapter;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.lx.lxlibrary.videoplayer.player.VideoView;
import com.lx.msusic.entiy.SchoolPlayRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import static com.beldetro.yuerfm.home.HomeTestSupport.bind;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.idle;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static com.beldetro.yuerfm.home.HomeTestSupport.shows;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static com.beldetro.yuerfm.shopin.ShopTestSupport.answersAfterTheFirstFrame;
import static com.beldetro.yuerfm.shopin.ShopTestSupport.signInOnPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolVideoPlayActivityTest {

    private SchoolVideoPlayActivity activity;

    @Before
    public void setUp() {
        ShopTestSupport.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
    }

    @After
    public void tearDown() {
        ShopTestSupport.finish();
    }

    /**
     * The delayed main-thread scheduler has to be installed before the launch, so that answers
     * land after the pager's pages exist. The wait covers both the lesson list and the collect
     * label; returning earlier would let a test read a half-filled screen.
     */
    static SchoolVideoPlayActivity open(String albumId) {
        answersAfterTheFirstFrame();
        SchoolVideoPlayActivity activity = launch(SchoolVideoPlayActivity.class,
                new Intent().putExtra("album_id", albumId));
        waitFor(() -> lessons(activity).getAdapter().getItemCount() > 0 && activity.tvSub.getText().length() > 0);
        return activity;
    }

    /**
     * Page 1 of the pager holds the lesson list. `requireView` throws `IllegalStateException`
     * while that page has no view yet.
     */
    static RecyclerView lessons(SchoolVideoPlayActivity activity) {
        Fragment page = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(1);
        return page.requireView().findViewById(R.id.rv_list);
    }

    /**
     * Clicks the row view that the lesson adapter binds for the position. `lessons` is looked up
     * twice because `bind` needs both the adapter and its list.
     */
    private void tapLesson(int position) {
        click(bind(lessons(activity).getAdapter(), lessons(activity), position));
    }

    /**
     * Waits on the `VideoListManager` singleton's play status, compared with `VideoView`'s state
     * constants.
     */
    private void waitForState(int state) {
        waitFor(() -> VideoListManager.getInstance().getPlayStatus() == state);
    }

    /**
     * Course 301 is unbought and has three lessons. Tapping the third is refused with a message
     * and leaves the position at 0. Tapping the second is allowed, moves the position to 1 and
     * starts playing.
     */
    @Test
    public void aPaidCourseOffersBothPricesAndLocksAllButTwoLessons() {
        activity = open("301");
        assertEquals("￥99.00", activity.tvUnitPrice.getText().toString());
        assertEquals("￥59.00", activity.tvGroupPrice.getText().toString());
        assertEquals(View.VISIBLE, activity.mClGroupBuying.getVisibility());
        assertEquals(3, lessons(activity).getAdapter().getItemCount());
        assertEquals(2, activity.rvLabelTips.getAdapter().getItemCount());
        assertFalse(VideoListManager.getInstance().isBuyAlbum());
        // the details page shows the first lesson's description; the group panel counts down
        View description = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(0).requireView().findViewById(R.id.web_view_des);
        assertTrue(shadowOf((WebView) description).getLastLoadedUrl().endsWith("video_id=3011"));
        // `startsWith` accepts any trailing part after 23:59:59 in the countdown text.
        waitFor(() -> activity.tvRemainTime.getText().toString().startsWith("23:59:59"));

        tapLesson(2);
        assertTrue(shows(activity, "请购买后观看"));
        assertEquals(0, VideoListManager.getInstance().getCurrentPos());
        tapLesson(1);
        assertEquals(1, VideoListManager.getInstance().getCurrentPos());
        waitForState(VideoView.STATE_PLAYING);
    }

    /**
     * Recreation rebuilds the activity and its pager pages. The second wait checks that the new
     * instance's lesson page is filled again, not the old one's.
     */
    @Test
    public void aRecreatedCoursePageFillsTheTabsItShows() {
        // Needed here because the activity is built through a controller instead of `open`.
        answersAfterTheFirstFrame();
        ActivityController<SchoolVideoPlayActivity> controller = Robolectric.buildActivity(SchoolVideoPlayActivity.class,
                new Intent().putExtra("album_id", "304")).setup();
        waitFor(() -> lessons(controller.get()).getAdapter().getItemCount() > 0);
        activity = controller.recreate().get();
        waitFor(() -> lessons(activity).getAdapter().getItemCount() > 0);
    }

    @Test
    public void labelChipsAreAtMostFive() {
        // the binder fills five chips, so five rows are counted
        assertEquals(5, new AlbumLabelTipsAdapter(List.of("1", "2", "3", "4", "5", "6", "7")).getItemCount());
    }

    /**
     * Course 304 is bought, so the buy bar is hidden and the first lesson waits paused until
     * tapped. A tap plays it and stores a `SchoolPlayRecord` keyed by the video id; a second tap
     * on the same row pauses it.
     */
    @Test
    public void aFreeLessonPlaysAndPausesFromTheList() {
        activity = open("304");
        assertTrue(VideoListManager.getInstance().isBuyAlbum());
        assertEquals(View.GONE, activity.mClBottom.getVisibility());
        waitForState(VideoView.STATE_PAUSED);

        tapLesson(0);
        waitForState(VideoView.STATE_PLAYING);
        String videoId = VideoListManager.getInstance().getCurrentVideo().getVideo_id();
        assertEquals(VideoListManager.getInstance().getCurrentVideo().getVideo_name(), activity.tvVideoName.getText().toString());
        // The LitePal query uses the placeholder form. `get(0)` throws `IndexOutOfBoundsException`
        // if no record was written for this video id.
        assertEquals("自然拼读入门", LitePal.where("songId = ?", videoId).find(SchoolPlayRecord.class).get(0).getDuration());
        tapLesson(0);
        // Read at once without `waitForState`, so the pause must already be in effect when the
        // click returns.
        assertEquals(VideoView.STATE_PAUSED, VideoListManager.getInstance().getPlayStatus());
    }

    /**
     * Back while locked is consumed and keeps full screen; after unlocking, back leaves full
     * screen and the label turns back. Next moves to position 1 and plays, play then pauses, and
     * the try-play text returns to position 0.
     */
    @Test
    public void thePlayerControlsLoopGoFullScreenLockAndSkip() {
        activity = open("304");
        SchoolVideoController controller = activity.mVideoController;
        click(controller.mIvLooper);
        assertTrue(controller.mIsSingleLooping);

        click(controller.mTvFull);
        assertTrue(activity.mVideoView.isFullScreen());
        assertEquals("小屏", controller.mTvFull.getText().toString());
        click(controller.mIvLock);
        assertTrue(activity.mVideoView.getIsLock());
        // `onKeyDown` returning true means the screen consumed back instead of finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.mVideoView.isFullScreen());
        click(controller.mIvLock);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.mVideoView.isFullScreen());
        assertEquals("全屏", controller.mTvFull.getText().toString());

        click(controller.mIvNext);
        assertEquals(1, VideoListManager.getInstance().getCurrentPos());
        waitForState(VideoView.STATE_PLAYING);
        click(controller.mIvPlay);
        assertEquals(VideoView.STATE_PAUSED, VideoListManager.getInstance().getPlayStatus());
        click(activity.tvTryPlay);
        assertEquals(0, VideoListManager.getInstance().getCurrentPos());
    }

    /**
     * Course 302 starts uncollected, and `start()` left the token empty, so the first tap only
     * opens the login popup. After signing in, the top and bottom labels toggle together.
     */
    @Test
    public void collectingAsksForLoginThenTogglesTheCollection() {
        activity = open("302");
        assertEquals("收藏", activity.tvSub.getText().toString());
        click(activity.tvSub);
        signInOnPopup();

        click(activity.tvSub);
        // `contentEquals` compares against the `CharSequence` itself, since `getText` need not
        // return a `String`.
        waitFor(() -> "已收藏".contentEquals(activity.tvSub.getText()));
        assertEquals("已收藏", activity.tvSubBottom.getText().toString());
        click(activity.tvSubBottom);
        waitFor(() -> "收藏".contentEquals(activity.tvSub.getText()));
    }

    @Test
    public void sharingCopiesTheCourseLink() {
        activity = open("302");
        click(activity.findViewById(R.id.iv_share));
        // Item 5 of the share dialog is the copy entry. `idle` lets the copy and its toast run
        // before the checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only checks that the copied URI carries this course's album id, not the whole link.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getUri().toString().contains("album_id=302"));
        assertTrue(shows(activity, "已复制"));
    }
}
