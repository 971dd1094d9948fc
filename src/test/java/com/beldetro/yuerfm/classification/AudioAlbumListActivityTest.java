/*
 * Robolectric tests for the category screens: AudioAlbumListActivity lists the albums of one
 * category block, and ClassFicationAtivity shows category tabs with an album list below them. Each
 * test launches its screen through HomeTestSupport.launch with a hand-built intent, waits for the
 * asynchronous load to fill the RecyclerView, then binds a row with bind() and clicks it. Screens
 * are closed after every test.
 */
package com.beldetro.yuerfm.classification;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.beldetro.yuerfm.home.HomeTestSupport.bind;
import static com.beldetro.yuerfm.home.HomeTestSupport.nextStarted;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AudioAlbumListActivityTest {

    @After
    public void closeScreens() {
        HomeTestSupport.close();
    }

    @Test
    public void aCategoryBlockListsItsAlbumsAndARowOpensOne() {
        // block 11 belongs to the tab 故事, not to the recommend tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioAlbumListActivity.class)
                .putExtra("class_title", "故事精选").putExtra("class_id", "11").putExtra("class_type", 0);
        // The extras give the block id "11", its title and class_type 0, which the screen uses to
        // load that block's albums.
        AudioAlbumListActivity activity = HomeTestSupport.launch(AudioAlbumListActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.rv_list);

        // The albums load asynchronously, so the test waits until both rows arrive.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("故事精选", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // bind() creates and binds the holder for position 0 without a layout pass; its click must
        // start the album details screen.
        bind(list.getAdapter(), list, 0).performClick();
        Intent album = nextStarted();
        assertEquals(AyduiDetailsActivity.class.getName(), album.getComponent().getClassName());
    }

    @Test
    public void theCategoryScreenSwitchesCategoryByItsTabs() {
        ArrayList<HomeTabSharBean.CateBean> titles = new ArrayList<>();
        // Three categories are passed, including "推荐" with id "0".
        for (String[] cate : new String[][]{{"0", "推荐"}, {"2", "故事"}, {"3", "国学"}}) {
            HomeTabSharBean.CateBean bean = new HomeTabSharBean.CateBean();
            bean.setCate_id(cate[0]);
            bean.setCate_cn_name(cate[1]);
            titles.add(bean);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassFicationAtivity.class)
                .putExtra("class_title", "故事").putExtra("class_id", "2").putParcelableArrayListExtra("titlelist", titles);
        ClassFicationAtivity activity = HomeTestSupport.launch(ClassFicationAtivity.class, intent);
        RecyclerView tabs = activity.findViewById(R.id.rv_title);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Only 2 tabs are shown, so the "推荐" entry passed in the title list does not become a tab.
        assertEquals(2, tabs.getAdapter().getItemCount());

        // Clicking the second tab switches to 国学, reloads the list and retitles the screen.
        bind(tabs.getAdapter(), tabs, 1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("国学", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
