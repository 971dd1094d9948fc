/*
 * Hosts the shop fragment against the backend replacement and checks its age picker, category
 * tabs, search box and course cards. Each test starts after the presenter first reports loaded.
 * `reload` captures the first section of the vlayout delegate adapter, runs an action, and waits
 * until loading is done and that section is a new object, which marks a finished rebuild. Course
 * counts come from the first double-column block. Category and age changes are read back through
 * the presenter's fields and the `TagIdsManager` singleton.
 */
package com.beldetro.yuerfm.shopin;

import com.beldetro.yuerfm.home.HomeTestSupport;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.search.SearchHomeActivity;
import com.beldetro.yuerfm.shopin.adapter.ShopListDoubleAdapter;
import com.beldetro.yuerfm.shopin.adapter.ShopTagTopAdapter;
import com.beldetro.yuerfm.shopin.bean.TagIdsManager;
import com.beldetro.yuerfm.shopin.mvp.presenter.ShopinPresenter;
import com.lx.base.BaseFragment;
import com.lx.base.VLDefaultAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static com.beldetro.yuerfm.home.HomeTestSupport.bind;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.host;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static com.beldetro.yuerfm.home.HomeTestSupport.nextStarted;
import static com.beldetro.yuerfm.home.HomeTestSupport.presenter;
import static com.beldetro.yuerfm.home.HomeTestSupport.sections;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopinFrgmentTest {

    private ShopinFrgment fragment;
    private ShopinPresenter presenter;

    @After
    public void tearDown() {
        ShopTestSupport.finish();
    }

    @Before
    public void open() {
        ShopTestSupport.start();
        fragment = host(new ShopinFrgment());
        // Fetches the presenter through the `BaseFragment` type; its `isLoadData` flag is what
        // every wait here polls.
        presenter = presenter(fragment, BaseFragment.class);
        waitFor(() -> presenter.isLoadData);
    }

    /**
     * Runs the action and waits for the body to be built again (each build starts with a new spacer section).
     */
    private void reload(Runnable action) {
        Object first = fragment.delegateAdapter.findAdapterByIndex(0);
        action.run();
        // `isLoadData` alone could still be true from the previous build, so only the changed
        // first section proves that the new body came in.
        waitFor(() -> presenter.isLoadData && fragment.delegateAdapter.findAdapterByIndex(0) != first);
    }

    private int courses() {
        List<ShopListDoubleAdapter> blocks = sections(fragment.delegateAdapter, ShopListDoubleAdapter.class);
        // Zero when the body has no course block at all, as for a category without courses.
        return blocks.isEmpty() ? 0 : blocks.get(0).getItemCount();
    }

    @Test
    public void loadsTheDefaultAgeTagsAndBlocksAndRefreshes() {
        assertEquals("1-3岁", fragment.tvSeleSearch.getText().toString());
        assertEquals("2", TagIdsManager.getInstance().getCurrentGenerationId());
        assertEquals(3, fragment.titleHome.getAdapter().getItemCount());
        assertEquals(1, sections(fragment.delegateAdapter, ShopTagTopAdapter.class).size());
        assertEquals(2, courses());

        // Pulls the refresh layout by 1000, then checks that the rebuilt body still has two
        // courses.
        reload(() -> HomeTestSupport.pull(fragment.prlHome, 1000));
        assertEquals(2, courses());
    }

    @Test
    public void aCategoryTabShowsItsBlocksOrThePlaceholder() throws InterruptedException {
        // Measuring and laying out the tab list gives it child views; without this,
        // `findViewByPosition` returns null.
        fragment.titleHome.measure(0, 0);
        fragment.titleHome.layout(0, 0, 1000, 100);
        // the white titles stand on the purple header, as on the Home tab
        assertEquals(Color.parseColor("#7558FE"), ((ColorDrawable) fragment.titleHome.getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) fragment.titleHome.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)).getCurrentTextColor());
        // 英语启蒙 has no course for 1-3岁
        reload(() -> click(fragment.titleHome.getLayoutManager().findViewByPosition(2)));
        assertEquals("8", presenter.mCateId);
        assertEquals(0, courses());
        // When a category has no courses, the last section uses the placeholder layout.
        assertEquals(R.layout.item_phion_height, ((VLDefaultAdapter) fragment.delegateAdapter.findAdapterByIndex(fragment.delegateAdapter.getAdaptersCount() - 1)).getLayoutId(0));

        reload(() -> click(fragment.titleHome.getLayoutManager().findViewByPosition(1)));
        assertEquals("7", presenter.mCateId);
        assertEquals(2, courses());

        // a tab tapped while the first tab's answers are still on their way shows its own body
        fragment.titleHome.getLayoutManager().findViewByPosition(0).performClick();
        Thread.sleep(500);
        reload(() -> click(fragment.titleHome.getLayoutManager().findViewByPosition(2)));
        assertEquals("8", presenter.mCateId);
        assertEquals(0, courses());
    }

    @Test
    public void theAgePickerReloadsForTheChosenAge() {
        click(fragment.tvSeleSearch);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.options1)).setValue(2);
        reload(() -> click(picker.findViewById(R.id.btnSubmit)));

        assertEquals("3-6岁", fragment.tvSeleSearch.getText().toString());
        assertEquals("3", TagIdsManager.getInstance().getCurrentGenerationId());
        assertEquals("3", presenter.mAppGenerationId);
        assertEquals(3, courses());
    }

    @Test
    public void theSearchBoxOpensTheSearchScreenWithTheHint() {
        // Advances the main looper by 3.1 s before tapping. Either of two hint texts is accepted,
        // since the hint shown depends on main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        click(fragment.fl_search);
        Intent intent = nextStarted();
        assertEquals(SearchHomeActivity.class.getName(), intent.getComponent().getClassName());
        String hint = intent.getStringExtra("search_text");
        assertTrue(hint, List.of("英语启蒙", "感统").contains(hint));

        // Launching with the same intent shows the hint prefilled in the search field.
        SearchHomeActivity search = launch(SearchHomeActivity.class, intent);
        assertEquals(hint, ((EditText) search.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void aTagIconOpensTheTagListAndACardTheCourse() {
        // An exact 1080 by 1920 measure and layout makes the content list create its section
        // views, so `ll_tag1` can be found by searching the list.
        fragment.rvContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.rvContent.layout(0, 0, 1080, 1920);
        View tags = fragment.rvContent;
        click(tags.findViewById(R.id.ll_tag1));
        Intent intent = nextStarted();
        assertEquals(SchoolListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(TagIdsManager.getInstance().getTagTopIconBeanList().get(0).getTag_id(), intent.getStringExtra("tag_id"));

        // The first card of the first course block opens course 301.
        click(bind(sections(fragment.delegateAdapter, ShopListDoubleAdapter.class).get(0), fragment.rvContent, 0));
        intent = nextStarted();
        assertEquals(SchoolVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("301", intent.getStringExtra("album_id"));
    }
}
