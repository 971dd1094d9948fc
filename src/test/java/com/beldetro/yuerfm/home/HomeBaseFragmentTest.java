/*
 * Robolectric tests for the home feed built by HomeBaseFragment and its HomeBasePresenter. The
 * presenter fills one vlayout DelegateAdapter with sections: banner, top icons, sleep-wake
 * channels, titled album blocks, horizontal strips and a paged "for you" list. Each test launches
 * the home screen, takes the fragment through home(), and finds sections either by item layout or
 * by adapter class. It drives clicks, scrolls, pull-to-refresh and the age popup, then checks the
 * rebuilt sections or the next started intent. Screens are closed after each test, and the banner
 * test stops the shared player itself.
 */
package com.beldetro.yuerfm.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lx.base.BaseFragment;
import com.lx.base.VLDefaultAdapter;
import com.lx.music.MusicPlayerManager;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.classification.AudioAlbumListActivity;
import com.beldetro.yuerfm.home.adapeter.HomeRecommendedAdapter;
import com.beldetro.yuerfm.home.adapeter.HomeTopIconAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter;
import com.beldetro.yuerfm.sleep_wake.SleepWakeActivity;
import com.beldetro.yuerfm.sleep_wake.adapter.HomeSleepWakeAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.beldetro.yuerfm.home.HomeTestSupport.bind;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.home;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static com.beldetro.yuerfm.home.HomeTestSupport.nextStarted;
import static com.beldetro.yuerfm.home.HomeTestSupport.sections;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseFragmentTest {

    @After
    public void closeScreens() {
        HomeTestSupport.close();
    }

    @Test
    public void firstLoadBuildsTheRecommendTabAndRefreshRebuildsIt() {
        HomeBaseFragment fragment = home(launch());

        // The presenter is read from the fragment's BaseFragment field; its title list starts with
        // "推荐" and holds 4 categories.
        List<HomeTabSharBean.CateBean> titles = HomeTestSupport.<HomeBasePresenter>presenter(fragment, BaseFragment.class).getTitlelist();
        assertEquals("推荐", titles.get(0).getCate_cn_name());
        assertEquals(4, titles.size());
        assertEquals(1, sections(fragment, R.layout.banner).size());
        assertEquals(4, sections(fragment.delegateAdapter, HomeTopIconAdapter.class).get(0).getItemCount());
        assertEquals(2, sections(fragment.delegateAdapter, HomeSleepWakeAdapter.class).get(0).getItemCount());
        assertEquals(3, sections(fragment, R.layout.item_home_sutitle).size());
        // tvSearch is a switcher whose current child holds the rotating search word; anything
        // other than a TextView gives null, which fails the check.
        assertEquals("儿歌", fragment.tvSearch.getCurrentView() instanceof TextView
                ? ((TextView) fragment.tvSearch.getCurrentView()).getText().toString() : null);

        // The section count and the first adapter object are kept so the refresh can be shown to
        // rebuild the feed rather than append to it.
        int before = fragment.delegateAdapter.getAdaptersCount();
        Object banner = fragment.delegateAdapter.findAdapterByIndex(0);
        // Pulls the refresh layout down 1000 pixels to trigger a reload.
        HomeTestSupport.pull(fragment.prlHome, 1000);
        // A new banner adapter with the same section count means the feed was replaced in full.
        waitFor(() -> fragment.delegateAdapter.findAdapterByIndex(0) != banner && fragment.delegateAdapter.getAdaptersCount() == before);
    }

    @Test
    public void scrollingToTheEndPagesTheForYouList() {
        HomeBaseFragment fragment = home(launch());

        // Scrolling to the end asks for the next page, which adds the single
        // HomeRecommendedAdapter section.
        scrollToEnd(fragment);
        waitFor(() -> sections(fragment.delegateAdapter, HomeRecommendedAdapter.class).size() == 1);
        HomeRecommendedAdapter forYou = sections(fragment.delegateAdapter, HomeRecommendedAdapter.class).get(0);
        int firstPage = forYou.getItemCount();
        assertTrue(firstPage > 0);

        // the last page is empty: the feed ends with its footer
        scrollToEnd(fragment);
        // The second page is empty, so the feed adds the item_phion_height footer and the for-you
        // count stays the same.
        waitFor(() -> HomeTestSupport.sections(fragment, R.layout.item_phion_height).size() == 1);
        assertEquals(firstPage, forYou.getItemCount());
    }

    @Test
    public void categoryTabsShowTheSingleAndTheDoubleRowPage() {
        HomeBaseFragment fragment = home(launch());

        // tab 故事 (cate 2): its block, then its albums under "为你推荐"
        bind(fragment.homeTitleAdapter, fragment.titleHome, 2).performClick();
        waitFor(() -> sections(fragment.delegateAdapter, HomeRecommendedAdapter.class).size() == 1);
        // Tab index 2 selects cate "2", whose page shows one grid block with one album.
        assertEquals("2", fragment.getCate_id());
        assertEquals(1, sections(fragment, R.layout.item_home_new_layout).get(0).getItemCount());

        // icon 儿歌 (type 1, UI "2"): one row per sub-category of cate 1, each paging on its own
        bind(fragment.homeTitleAdapter, fragment.titleHome, 0).performClick();
        waitFor(() -> sections(fragment.delegateAdapter, HomeTopIconAdapter.class).size() == 1);
        bind(sections(fragment.delegateAdapter, HomeTopIconAdapter.class).get(0), fragment.rvContent, 0).performClick();
        // Two horizontal-row sections appear, one for each sub-category.
        waitFor(() -> sections(fragment, R.layout.item_home_horizontal_layout).size() == 2);
        // The fragment must be laid out before the row at position 0 exists.
        layout(fragment);
        View row = fragment.rvContent.getLayoutManager().findViewByPosition(0);
        assertEquals("经典儿歌", ((TextView) row.findViewById(R.id.tv_album_name)).getText().toString());
        RecyclerView tiles = row.findViewById(R.id.rv_suppose_list);
        assertEquals(10, tiles.getAdapter().getItemCount());
        tiles.scrollBy(100000, 0);
        // Scrolling a strip far to the right loads its next page: 10 tiles grow to 13, and the
        // other strip is not touched.
        waitFor(() -> tiles.getAdapter().getItemCount() == 13);
    }

    @Test
    public void iconsBannersTilesAndMoreOpenTheirScreens() {
        HomeBaseFragment fragment = home(launch());
        HomeTopIconAdapter icons = sections(fragment.delegateAdapter, HomeTopIconAdapter.class).get(0);

        // Icon 3 opens album 104's details directly.
        bind(icons, fragment.rvContent, 3).performClick();
        Intent album = nextStarted();
        assertEquals(AyduiDetailsActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("104", album.getStringExtra("album_id"));

        // Icon 2 opens an album list with class_type 5 for category "3".
        bind(icons, fragment.rvContent, 2).performClick();
        Intent list = nextStarted();
        assertEquals(AudioAlbumListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra("class_type", -1));
        assertEquals("3", list.getStringExtra("class_id"));

        VLDefaultAdapter grid = sections(fragment, R.layout.item_home_new_layout).get(0);
        // The static flag is first set to -1, so reading 0 afterwards proves the tile click wrote
        // it.
        AyduiDetailsActivity.is_neet_vip = -1;
        bind(grid, fragment.rvContent, 0).performClick();
        assertEquals("101", nextStarted().getStringExtra("album_id"));
        assertEquals(0, AyduiDetailsActivity.is_neet_vip);

        View title = bind(sections(fragment, R.layout.item_home_sutitle).get(0), fragment.rvContent, 0);
        // The block title's "more" link opens the album list for category "1" with class_type 0.
        title.findViewById(R.id.tv_su_title).performClick();
        Intent more = nextStarted();
        assertEquals(AudioAlbumListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(0, more.getIntExtra("class_type", -1));
        assertEquals("1", more.getStringExtra("class_id"));

        // The second sleep-wake item opens SleepWakeActivity for channel "2".
        bind(sections(fragment.delegateAdapter, HomeSleepWakeAdapter.class).get(0), fragment.rvContent, 1).performClick();
        Intent channel = nextStarted();
        assertEquals(SleepWakeActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("2", channel.getStringExtra("channel_id"));
    }

    @Test
    public void bannerPagesOpenAnAlbumPlayOneAudioOrSwitchCategory() {
        HomeBaseFragment fragment = home(launch());
        layout(fragment);
        // The banner's first child is its pager; each page view is clicked in turn.
        ViewGroup pages = (ViewGroup) ((ViewGroup) fragment.rvContent.findViewById(R.id.banner)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            // Collects every intent each page click started, draining the queue until
            // nextStarted() returns null.
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                opened.add(next.getComponent().getShortClassName() + " " + next.getStringExtra("album_id"));
            }
        }
        // banner 1: album 101; banner 2: audio 1041 played; banner 3: category 1 as rows
        waitFor(() -> MusicPlayerManager.get().getPlayingSong() != null
                && "1041".equals(MusicPlayerManager.get().getPlayingSong().getAudio_id()));
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            opened.add(next.getComponent().getShortClassName() + " " + next.getStringExtra("album_id"));
        }
        assertTrue(opened.toString(), opened.contains(".audio_details.AyduiDetailsActivity 101"));
        assertTrue(opened.toString(), opened.contains(".audio_details.AudioMusicActivity null"));
        // The third banner page switches the feed to category "1".
        assertEquals("1", fragment.getCate_id());
        // The player is shared between tests, so playback started by the banner is stopped here.
        MusicPlayerManager.get().stop();
    }

    @Test
    public void choosingAnotherAgeReloadsTheFeedForIt() {
        HomeBaseFragment fragment = home(launch());
        // The feed starts at the age "1-3岁".
        assertEquals("1-3岁", fragment.tvSeleAge.getText().toString());
        layout(fragment);

        click(fragment.tvSeleAge);
        LinearLayout rows = fragment.homeBabyAgePopWindow.getContentView().findViewById(R.id.ll_age);
        // The fourth entry of the age popup selects "6岁以上" and reloads the feed for that age.
        rows.getChildAt(3).performClick();
        waitFor(() -> sections(fragment, R.layout.item_home_new_layout).size() > 0
                && sections(fragment, R.layout.item_home_new_layout).get(0).getItemCount() == 1);
        assertEquals("6岁以上", fragment.tvSeleAge.getText().toString());
        // the scroller block, shown before in a row now reused, lists this age's albums
        layout(fragment);
        RecyclerView strip = fragment.rvContent.findViewById(R.id.rv_suppose_list);
        assertEquals(2, strip.getAdapter().getItemCount());
    }

    @Test
    public void eachHorizontalBlockFillsItsOwnStrip() {
        HomeBaseFragment fragment = home(launch());
        VLDefaultAdapter first = sections(fragment, R.layout.itme_home_recycleview).get(0);
        // The first horizontal section's first info is its album list.
        List albums = (List) first.getInfos().get(0);
        // Builds a second horizontal section from the first album only, to bind next to the first.
        VLDefaultAdapter second = HomeTestSupport.<HomeBasePresenter>presenter(fragment, BaseFragment.class).getRecycleView(albums.subList(0, 1), 3, 303);

        View firstRow = bind(first, fragment.rvContent, 0);
        View secondRow = bind(second, fragment.rvContent, 0);
        // Each row's inner strip must hold its own section's albums, so the one-album section
        // shows 1 while the first keeps its full list.
        assertEquals(albums.size(), ((RecyclerView) firstRow.findViewById(R.id.rv_suppose_list)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) secondRow.findViewById(R.id.rv_suppose_list)).getAdapter().getItemCount());
    }

    /**
     * Measures and lays out the fragment root at exactly 1080 by 1920, so the RecyclerView creates
     * its visible children.
     */
    private static void layout(HomeBaseFragment fragment) {
        View root = fragment.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void scrollToEnd(HomeBaseFragment fragment) {
        layout(fragment);
        // Scrolls 100000 pixels, past any feed length, so the list reaches its end and requests
        // the next page.
        fragment.rvContent.scrollBy(0, 100000);
    }
}
