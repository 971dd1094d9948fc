/*
 * Tests the school list screen, which reads the School tab's ages, tags and current age from the
 * TagIdsManager singleton and shows the courses on one page per sort. schoolTab must fill that
 * singleton before each open. open and chip then wait on the list of a given page fragment until
 * it holds the expected number of courses. Taps on age and tag chips reload page 0 from the
 * backend; switching tabs loads the next page only when it is shown; and a recreated activity
 * fills its pages again.
 */
package com.beldetro.yuerfm.shopin;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.shopin.bean.TagIdsManager;
import com.beldetro.yuerfm.shopin.bean.TagTopIconBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.beldetro.yuerfm.home.HomeTestSupport.bind;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static com.beldetro.yuerfm.home.HomeTestSupport.nextStarted;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static com.beldetro.yuerfm.shopin.ShopTestSupport.answersAfterTheFirstFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SchoolListActivityTest {

    /**
     * Four age groups with ids 1 to 4; id 2, 1-3岁, is the one schoolTab selects.
     */
    private static final String AGES = "[{app_generation_id:'1',app_generation_cn_name:'0-1岁'},{app_generation_id:'2',app_generation_cn_name:'1-3岁'},"
            + "{app_generation_id:'3',app_generation_cn_name:'3-6岁'},{app_generation_id:'4',app_generation_cn_name:'6岁以上'}]";
    /**
     * Four tags with ids 1 to 4, so rvTag position 1 is 亲子 and position 2 is 英语.
     */
    private static final String TAGS = "[{tag_id:'1',tag_name:'感统'},{tag_id:'2',tag_name:'亲子'},{tag_id:'3',tag_name:'英语'},{tag_id:'4',tag_name:'音乐'}]";

    private SchoolListActivity activity;

    @Before
    public void setUp() {
        ShopTestSupport.start();
    }

    @After
    public void tearDown() {
        ShopTestSupport.finish();
    }

    /**
     * What the School tab leaves in TagIdsManager, age 1-3岁.
     */
    private static void schoolTab(boolean ages, boolean tags) {
        Gson gson = new Gson();
        // Passing false leaves the list null, so a test can check each row on its own.
        TagIdsManager.getInstance().setGenerationBeanList(ages ? gson.fromJson(AGES, new TypeToken<List<HomeTabSharBean.GenerationBean>>() {
        }.getType()) : null);
        TagIdsManager.getInstance().setTagTopIconBeanList(tags ? gson.fromJson(TAGS, new TypeToken<List<TagTopIconBean>>() {
        }.getType()) : null);
        TagIdsManager.getInstance().setCurrentGenerationId("2");
    }

    private RecyclerView page(int i) {
        // Fragment index i is the page at pager index i; its list is where that sort's courses
        // appear.
        return ((SchoolListOverallFragment) activity.getSupportFragmentManager().getFragments().get(i)).rvList;
    }

    private void open(String tagId, int courses) {
        // ShopTestSupport.answersAfterTheFirstFrame is called before every launch, so this
        // screen's backend calls are answered that way.
        answersAfterTheFirstFrame();
        activity = launch(SchoolListActivity.class, new Intent().putExtra("tag_id", tagId));
        // Page 0 loads right away and is ready once it holds the expected number of courses.
        waitFor(() -> page(0).getAdapter().getItemCount() == courses);
    }

    private void chip(RecyclerView row, int position, int page, int courses) {
        click(bind(row.getAdapter(), row, position));
        waitFor(() -> page(page).getAdapter().getItemCount() == courses);
    }

    @Test
    public void opensWithTheTappedTagAndLoadsEachSortOnItsPage() {
        schoolTab(true, true);
        // Opening with tag 2, 亲子, at age 1-3岁 lists two courses.
        open("2", 2);
        assertEquals(4, activity.rvAge.getAdapter().getItemCount());
        assertEquals(4, activity.rvTag.getAdapter().getItemCount());
        // Page 1 stays empty until its tab is chosen.
        assertEquals(0, page(1).getAdapter().getItemCount());

        click(activity.tvShangXin);
        // The tab switches the pager to page 1 and colours its label purple.
        assertEquals(1, activity.vpBody.getCurrentItem());
        assertEquals(Color.parseColor("#7558FE"), activity.tvShangXin.getCurrentTextColor());
        waitFor(() -> page(1).getAdapter().getItemCount() == 2);

        View course = bind(page(1).getAdapter(), page(1), 0);
        // Each course row shows a buy count of one or more.
        assertTrue(((TextView) course.findViewById(R.id.tv_buy_count)).getText().toString().matches("[1-9]\\d*人购买"));
        click(course);
        Intent intent = nextStarted();
        assertEquals(SchoolVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theAgeAndEachTagTapReload() {
        schoolTab(true, true);
        open("2", 2);
        // 3-6岁 with 亲子: one course; adding 英语 gives three; dropping 亲子 two; no tag asks all tags
        chip(activity.rvAge, 2, 0, 1);
        chip(activity.rvTag, 2, 0, 3);
        chip(activity.rvTag, 1, 0, 2);
        // Tapping 英语 again deselects it, leaving no tag selected.
        chip(activity.rvTag, 2, 0, 3);

        // 0-1岁 with 英语: no course matches, the page shows its "no class" view
        chip(activity.rvTag, 2, 0, 2);
        // Age position 0 is 0-1岁, which no course fits while 英语 is selected.
        click(bind(activity.rvAge.getAdapter(), activity.rvAge, 0));
        SchoolListOverallFragment first = (SchoolListOverallFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> first.clNoClass.getVisibility() == View.VISIBLE);
        // An empty result hides the list and shows the "no class" view in its place.
        assertEquals(View.GONE, first.rvList.getVisibility());
    }

    @Test
    public void theTagRowDependsOnTheTagListNotTheAges() {
        // without ages the tags still show; without tags the screen opens with an empty row
        schoolTab(false, true);
        // No tag_id extra and no ages: the tag row still fills from the tag list.
        open(null, 2);
        assertEquals(4, activity.rvTag.getAdapter().getItemCount());
        assertEquals(0, activity.rvAge.getAdapter().getItemCount());

        schoolTab(true, false);
        // Without tags the page opens with no courses, and the tag row stays empty.
        open(null, 0);
        assertEquals(0, activity.rvTag.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedScreenFillsThePagesItShows() {
        schoolTab(true, true);
        answersAfterTheFirstFrame();
        // Built through a controller so the same activity can be recreated below.
        ActivityController<SchoolListActivity> controller = Robolectric.buildActivity(SchoolListActivity.class, new Intent().putExtra("tag_id", "2")).setup();
        activity = controller.get();
        waitFor(() -> page(0).getAdapter().getItemCount() == 2);
        // The recreated activity gets new fragments, so page(0) is read again and has to fill
        // again.
        activity = controller.recreate().get();
        waitFor(() -> page(0).getAdapter().getItemCount() == 2);
    }
}
