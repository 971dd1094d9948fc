/*
 * Robolectric tests that drive the TV tab fragment against the local BackendServer. They check how
 * its recommend page, category tabs and paged feed fill the sections of the vlayout
 * DelegateAdapter, and which activity each click starts. Helpers host the tab in a bare
 * FragmentActivity, find sections by adapter class, scroll rows into view and pump the paused main
 * looper until a condition holds. relay() puts an HTTP relay between the app and the backend by
 * swapping the base-URL system property, and the @After method puts that property back. Tests that
 * need failed requests call relay() before startTab(), so the tab's first requests already go
 * through it.
 */
package com.beldetro.yuerfm.tv;

import com.beldetro.yuerfm.home.HomeTestSupport;
import android.view.MotionEvent;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.google.gson.Gson;
import com.lx.base.BaseHolder;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.beldetro.yuerfm.classification.VideoAlbumListActivity;
import com.beldetro.yuerfm.tv.adapter.CateTopIconAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoAlbumListSingleAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoCateListAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoHomeListAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoHomeTopIconAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoListDoubleAdapter;
import com.beldetro.yuerfm.tv.adapter.VideoListTripleAdapter;
import com.beldetro.yuerfm.tv.manager.VideoListManager;
import com.beldetro.yuerfm.tv.mvp.presenter.TvFrgmentPresenter;
import com.beldetro.yuerfm.video.VideoDetailsActivity;
import com.beldetro.yuerfm.video.VideoListDetailsActivity;
import com.beldetro.yuerfm.video.VideoScreensTest;
import com.lx.lxlibrary.videoplayer.player.VideoView;
import com.lx.net.RepositoryManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TvFrgmentTest {
    /**
     * JUnit builds a new instance for every test, so this holds the property as it stood before
     * the test, or null if it was unset.
     */
    private final String baseUrl = System.getProperty(RepositoryManager.BASE_URL_PROPERTY);
    /**
     * Stays null unless relay() ran; restoreBaseUrl uses it as the sign that the property was
     * changed.
     */
    private HttpServer relay;

    @After
    public void restoreBaseUrl() {
        // Only a test that called relay() replaced the property, so other tests leave it
        // untouched.
        if (relay != null) {
            // A delay of 0 stops the relay at once, without waiting for open exchanges to finish.
            relay.stop(0);
            // An unset property is cleared rather than set, so the next test falls back to the
            // default URL again.
            if (baseUrl == null) {
                System.clearProperty(RepositoryManager.BASE_URL_PROPERTY);
            } else {
                System.setProperty(RepositoryManager.BASE_URL_PROPERTY, baseUrl);
            }
        }
    }

    /**
     * Points the app at a relay to the backend that answers 503 to each request `fails` picks
     * (its path, then "&" and its form, then "&").
     */
    void relay(Predicate<String> fails) throws IOException {
        BackendServer.start();
        String backend = System.getProperty(RepositoryManager.BASE_URL_PROPERTY, RepositoryManager.DEFAULT_BASE_URL);
        relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.createContext("/", ex -> {
            // The body can be read only once, and it is needed both for the predicate and for
            // forwarding, so it is read up front.
            byte[] form = ex.getRequestBody().readAllBytes();
            // The key is path + "&" + form + "&". For example, path /x with form page=2&size=20
            // gives "/x&page=2&size=20&". Tests can therefore match one whole field such as
            // "&page=2&", and that never matches page=20.
            if (fails.test(ex.getRequestURI().getPath() + "&" + new String(form, StandardCharsets.UTF_8) + "&")) {
                // A length of -1 sends the 503 with no body at all.
                ex.sendResponseHeaders(503, -1);
            } else {
                // toString() keeps the query string. Dropping the leading "/" relies on backend
                // ending with "/".
                HttpURLConnection c = (HttpURLConnection) new URL(backend + ex.getRequestURI().toString().substring(1)).openConnection();
                c.setRequestMethod(ex.getRequestMethod());
                c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
                // Output is turned on only for a non-empty form, so bodiless requests are
                // forwarded without a body.
                if (form.length > 0) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(form);
                }
                // Statuses of 400 and above are read from the error stream, because getInputStream
                // throws on them. Backend errors are passed through with their own status and
                // body.
                byte[] answer = (c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
                ex.sendResponseHeaders(c.getResponseCode(), answer.length);
                ex.getResponseBody().write(answer);
            }
            // Closing ends the exchange in both branches, so the app never waits on a half-sent
            // reply.
            ex.close();
        });
        relay.start();
        // From here on, every request the app builds goes to the relay's port.
        System.setProperty(RepositoryManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + relay.getAddress().getPort() + "/");
    }

    /**
     * Runs up to 500 rounds. Each round sleeps 10 ms of real time for network threads, then
     * advances the paused main looper by 20 ms so posted and delayed callbacks run. After about 5
     * s of real time the final assert fails the test instead of hanging.
     */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The tab, letting a test call the presenter's loaders that no screen calls.
     */
    public static class Probe extends TvFrgment {
        /**
         * Hands out the inherited mPresenter, so a test can call loaders directly.
         */
        TvFrgmentPresenter presenter() {
            return mPresenter;
        }
    }

    /**
     * The TV tab in a plain activity, once its recommend page and the first page of its feed are in.
     */
    static Probe startTab() throws InterruptedException {
        BackendServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Probe fragment = new Probe();
        // commitNow attaches the fragment synchronously, so its view and first requests exist when
        // the wait starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The feed section appears only after the recommend page and the feed's first page are in,
        // so its presence is the ready signal.
        waitUntil(() -> section(fragment, VideoAlbumListSingleAdapter.class) != null);
        return fragment;
    }

    static <T> T section(TvFrgment fragment, Class<T> type) {
        int index = sectionIndex(fragment, type);
        // Returns null for a missing section, which lets callers wait on it.
        return index < 0 ? null : type.cast(fragment.delegateAdapter.findAdapterByIndex(index));
    }

    static int sectionIndex(TvFrgment fragment, Class<?> type) {
        for (int i = 0; i < fragment.delegateAdapter.getAdaptersCount(); i++) {
            // Returns the first section that is an instance of type, so a subclass adapter also
            // matches.
            if (type.isInstance(fragment.delegateAdapter.findAdapterByIndex(i))) return i;
        }
        return -1;
    }

    /**
     * The row view of item `index` of the page's section number `sectionIndex`, scrolled into view.
     */
    static View row(TvFrgment fragment, int sectionIndex, int index) throws InterruptedException {
        // The adapter position is index plus the item counts of all earlier sections. For example,
        // item 1 of section 2, after sections of 1 and 3 items, is position 1 + 1 + 3 = 5.
        int position = index;
        for (int i = 0; i < sectionIndex; i++) {
            position += fragment.delegateAdapter.findAdapterByIndex(i).getItemCount();
        }
        RecyclerView rvContent = fragment.getView().findViewById(R.id.rv_content);
        int target = position;
        rvContent.scrollToPosition(target);
        // A view holder exists only once the scrolled-to row has been laid out, so the test waits
        // for it before reading it.
        waitUntil(() -> rvContent.findViewHolderForAdapterPosition(target) != null);
        return rvContent.findViewHolderForAdapterPosition(target).itemView;
    }

    static void clickTab(TvFrgment fragment, int position) throws InterruptedException {
        RecyclerView titleHome = fragment.getView().findViewById(R.id.title_home);
        // The tab strip lays out asynchronously, so its holder may not exist yet.
        waitUntil(() -> titleHome.findViewHolderForAdapterPosition(position) != null);
        titleHome.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Intent nextStarted(TvFrgment fragment) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started activity, or null if there is none.
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    @Test
    public void firstLoadBuildsTheRecommendPageAndRefreshRebuildsIt() throws InterruptedException {
        TvFrgment fragment = startTab();

        // These counts come from the backend's fixture data for the recommend page.
        assertEquals(3, fragment.homeTitleAdapter.getItemCount());
        assertEquals(3, section(fragment, VideoHomeTopIconAdapter.class).getItemCount());
        assertEquals(2, section(fragment, VideoListDoubleAdapter.class).getItemCount());
        assertEquals(3, section(fragment, VideoListTripleAdapter.class).getItemCount());
        VideoAlbumListSingleAdapter feed = section(fragment, VideoAlbumListSingleAdapter.class);
        assertTrue(feed.getItemCount() > 0);

        // A 1000 px pull on the refresh layout starts a refresh.
        HomeTestSupport.pull(fragment.getView().findViewById(R.id.prl_home), 1000);
        // A refresh replaces the feed adapter instead of changing its count, so the test waits for
        // a different instance.
        waitUntil(() -> section(fragment, VideoAlbumListSingleAdapter.class) != null
                && section(fragment, VideoAlbumListSingleAdapter.class) != feed);
        assertEquals(feed.getItemCount(), section(fragment, VideoAlbumListSingleAdapter.class).getItemCount());
    }

    @Test
    public void scrollingToTheEndAppendsTheFeedsNextPage() throws InterruptedException {
        TvFrgment fragment = startTab();
        VideoAlbumListSingleAdapter feed = section(fragment, VideoAlbumListSingleAdapter.class);
        // The feed's first page holds 20 items.
        assertEquals(20, feed.getItemCount());

        RecyclerView rvContent = fragment.getView().findViewById(R.id.rv_content);
        // A scroll far past the end reaches the bottom and asks for the next page.
        rvContent.scrollBy(0, 100000);
        waitUntil(() -> feed.getItemCount() > 20);
    }

    @Test
    public void aFailedFeedPageAddsNothingAndIsAskedForAgain() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // The && order means the counter only increments for page-2 feed requests. Only the first
        // such request gets the 503, and later ones pass through.
        relay(request -> request.startsWith("/api/home/home/recommend-albums-for-you&") && request.contains("&page=2&")
                && asked.incrementAndGet() == 1);
        TvFrgment fragment = startTab();
        VideoAlbumListSingleAdapter feed = section(fragment, VideoAlbumListSingleAdapter.class);
        int rows = fragment.delegateAdapter.getItemCount();
        RecyclerView rvContent = fragment.getView().findViewById(R.id.rv_content);

        rvContent.scrollBy(0, 100000);
        // The page as a whole grows while the feed stays at 20, which shows the failed page added
        // no feed items.
        waitUntil(() -> fragment.delegateAdapter.getItemCount() > rows);
        assertEquals(20, feed.getItemCount());

        // A second scroll to the end asks for page 2 again, and this time the request succeeds.
        rvContent.scrollBy(0, 100000);
        waitUntil(() -> feed.getItemCount() > 20);
        // There are exactly two page-2 requests: the failed one and the retry.
        assertEquals(2, asked.get());
    }

    @Test
    public void aCategoryWhoseBlocksFailShowsItsOwnIcons() throws Exception {
        // Every recommend-list request for category 5 fails, and no other request does.
        relay(request -> request.startsWith("/api/cate/layout/recommend-list&") && request.contains("&cate_id=5&"));
        TvFrgment fragment = startTab();
        clickTab(fragment, 1);
        waitUntil(() -> section(fragment, VideoHomeListAdapter.class) != null);
        RecyclerView rvContent = fragment.getView().findViewById(R.id.rv_content);

        // both tabs open with a banner and icons; the first icon of 早教 is 认识颜色
        clickTab(fragment, 2);
        waitUntil(() -> {
            // Position 0 holds the banner, so position 1 holds the first icon. That icon must
            // still come from the tab's own category, even though the category's block requests
            // failed.
            RecyclerView.ViewHolder icon = rvContent.findViewHolderForAdapterPosition(1);
            return icon != null && "认识颜色".equals(((TextView) icon.itemView.findViewById(R.id.tv_name)).getText().toString());
        });
    }

    @Test
    public void aVideoTabShowsTheCategoryBannerIconsAndVideos() throws InterruptedException {
        TvFrgment fragment = startTab();

        clickTab(fragment, 1);
        waitUntil(() -> section(fragment, VideoHomeListAdapter.class) != null);

        // Tab 1 switches the page to category "4".
        assertEquals("4", fragment.getCate_id());
        assertEquals(2, section(fragment, CateTopIconAdapter.class).getItemCount());
        assertEquals(4, section(fragment, VideoHomeListAdapter.class).getItemCount());
        // The recommend page's icon section is gone, so switching tabs replaces the sections
        // rather than adding to them.
        assertEquals(-1, sectionIndex(fragment, VideoHomeTopIconAdapter.class));
    }

    @Test
    public void iconsAndBannersRouteByTheirType() throws InterruptedException {
        TvFrgment fragment = startTab();
        int icons = sectionIndex(fragment, VideoHomeTopIconAdapter.class);

        // The second icon is routed by its type to the album list, with class id "5" and type 5.
        row(fragment, icons, 1).performClick();
        Intent albumList = nextStarted(fragment);
        assertEquals(VideoAlbumListActivity.class.getName(), albumList.getComponent().getClassName());
        assertEquals("5", albumList.getStringExtra("class_id"));
        assertEquals(5, albumList.getIntExtra("class_type", 0));

        ConvenientBanner<?> banner = row(fragment, 0, 0).findViewById(R.id.banner);
        // a finger rests on the banner, which holds its turning
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The pager is the banner's first child.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        int current = pager.getCurrentItem();
        // This moves to the odd position of the pair that holds current. For example, 4 and 5 both
        // give 5, so the page shown does not depend on where the loop stood.
        pager.setCurrentItem(current - current % 2 + 1, false);
        // The children's positions are read only after the jump has been laid out.
        waitUntil(() -> !pager.isLayoutRequested());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the scroll offset is the page on screen, and only
            // that one is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        Intent video = nextStarted(fragment);
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        // A banner opens details for one video id, with position -1 rather than a list index.
        assertEquals(-1, video.getIntExtra("position", 0));
        assertEquals("2031", video.getStringExtra("videoId"));

        // category 41 is no longer a tab: back to 推荐, with its feed
        VideoAlbumListSingleAdapter feed = section(fragment, VideoAlbumListSingleAdapter.class);
        row(fragment, icons, 2).performClick();
        waitUntil(() -> section(fragment, VideoAlbumListSingleAdapter.class) != null && section(fragment, VideoAlbumListSingleAdapter.class) != feed);
        // Going back to the recommend page sets cate_id to "0".
        assertEquals("0", fragment.getCate_id());

        // The first icon leads to a category that is a tab, so the page switches to category "4".
        row(fragment, icons, 0).performClick();
        waitUntil(() -> section(fragment, VideoHomeListAdapter.class) != null);
        assertEquals("4", fragment.getCate_id());
    }

    @Test
    public void aVideoRowOpensVideoDetails() throws InterruptedException {
        TvFrgment fragment = startTab();
        clickTab(fragment, 1);
        waitUntil(() -> section(fragment, VideoHomeListAdapter.class) != null);

        // Clicks the second row of the category's video section.
        row(fragment, sectionIndex(fragment, VideoHomeListAdapter.class), 1).performClick();

        Intent details = nextStarted(fragment);
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the clicked row's index, which is 1.
        assertEquals(1, details.getIntExtra("position", -1));
        // The manager holds the section's four videos, so the details screen plays from that list.
        assertEquals(4, VideoListManager.getInstance().getVideoList().size());
        // The video must be made playable before the details screen is built.
        VideoScreensTest.playable("2012");
        VideoDetailsActivity player = Robolectric.buildActivity(VideoDetailsActivity.class, details).setup().get();
        waitUntil(((VideoView) player.findViewById(R.id.video_view))::isPlaying);
        // The playing video is the one at the clicked position.
        assertEquals("2012", VideoListManager.getInstance().getCurrentVideo().getVideo_id());
    }

    @Test
    public void aCategoryIconOpensItsVideoAlbum() throws InterruptedException {
        TvFrgment fragment = startTab();
        clickTab(fragment, 2);
        waitUntil(() -> section(fragment, CateTopIconAdapter.class) != null);

        // A category icon opens album details with that icon's id and name.
        row(fragment, sectionIndex(fragment, CateTopIconAdapter.class), 0).performClick();

        Intent album = nextStarted(fragment);
        assertEquals(VideoListDetailsActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("203", album.getStringExtra("album_id"));
        assertEquals("认识颜色", album.getStringExtra("album_name"));
    }

    @Test
    public void moreOnABlockOpensItsAlbumList() throws InterruptedException {
        TvFrgment fragment = startTab();

        // The row just before the double-video section is its title row, and its subtitle view is
        // the "more" link.
        View title = row(fragment, sectionIndex(fragment, VideoListDoubleAdapter.class) - 1, 0);
        title.findViewById(R.id.tv_su_title).performClick();

        Intent albumList = nextStarted(fragment);
        assertEquals(VideoAlbumListActivity.class.getName(), albumList.getComponent().getClassName());
        assertEquals("4", albumList.getStringExtra("class_id"));
        assertEquals("热播动画", albumList.getStringExtra("class_title"));
        // The block's album list gets its id, its title and type 0.
        assertEquals(0, albumList.getIntExtra("class_type", -1));
        VideoAlbumListActivity albums = Robolectric.buildActivity(VideoAlbumListActivity.class, albumList).setup().get();
        RecyclerView rvList = albums.findViewById(R.id.rv_list);
        // The album list screen loads the block's two albums from the backend.
        waitUntil(() -> rvList.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theExtraLoadersFillTheCategoryPage() throws InterruptedException {
        Probe fragment = startTab();
        clickTab(fragment, 1);
        waitUntil(() -> section(fragment, VideoHomeListAdapter.class) != null);
        CateTopIconAdapter icons = section(fragment, CateTopIconAdapter.class);
        VideoHomeListAdapter videos = section(fragment, VideoHomeListAdapter.class);

        // Calls the presenter's loaders directly with chosen arguments, the way no screen does.
        fragment.presenter().getCateTopIconList("5", "2");
        fragment.presenter().getCateVideoAlbumList("4", "2", 1, 276);
        fragment.presenter().getCateVideoList("5", "2", 1, 276);

        // Icons grow to 10, the video section now holds 2, and a new category-list section appears
        // with 4 items.
        waitUntil(() -> icons.getItemCount() == 10 && videos.getItemCount() == 2
                && section(fragment, VideoCateListAdapter.class) != null
                && section(fragment, VideoCateListAdapter.class).getItemCount() == 4);
        assertEquals("203", icons.getInfos().get(0).getAlbum_id());
        assertEquals("2031", videos.getInfos().get(0).getVideo_id());
    }

    @Test
    public void theSchoolTabsCoursesOpenTheCoursePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bean built from JSON with only the album id and name set.
        HomeItemBean course = new Gson().fromJson("{\"album_id\":\"301\",\"album_name\":\"感统课\"}", HomeItemBean.class);
        // The same view-type value goes to the constructor here and to onCreateViewHolder below.
        VideoAlbumListSingleAdapter adapter = new VideoAlbumListSingleAdapter(Collections.singletonList(course), new LinearLayoutHelper(), 104);
        BaseHolder<HomeItemBean> holder = adapter.onCreateViewHolder(new FrameLayout(activity), 104);
        adapter.onBindViewHolder(holder, 0);

        holder.itemView.performClick();

        // The holder was inflated with the activity as context, so the activity's shadow records
        // the start.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolVideoPlayActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("301", page.getStringExtra("album_id"));
    }
}
