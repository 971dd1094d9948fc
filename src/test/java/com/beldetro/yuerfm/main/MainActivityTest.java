/*
 * Launches the main screen against the backend and checks the four-page pager, the config flags
 * the backend writes into shared preferences, and the Me tab's order entries. It also checks how
 * the bottom bar moves the pager and sets the static banner flags in ThemeColorUtils. Each test
 * starts the screen through HomeTestSupport and closes it afterwards.
 */
package com.beldetro.yuerfm.main;

import android.view.View;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.utils.SharedXmlUtil;
import com.beldetro.yuerfm.utils.ThemeColorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        // Without this, started activities stay registered with the event bus and could react
        // during later tests.
        HomeTestSupport.close();
    }

    @Test
    public void startsOnTheHomeTabAndStoresTheGlobalConfig() {
        MainActivity activity = launch();

        // The pager has four pages: home at 0, school at 2 and Me at 3, the positions the tab test
        // below relies on.
        assertEquals(4, activity.vpBody.getAdapter().getCount());
        assertEquals(0, activity.vpBody.getCurrentItem());
        assertTrue(((HomeSeleFragmet) activity.vpBody.getAdapter()).getItem(0) instanceof HomeBaseFragment);
        SharedXmlUtil flags = SharedXmlUtil.getInstance(activity);
        // the backend sends enable_show_ad true and enable_show_video false: both differ from one reader's default
        assertFalse(flags.read("enable_show_video", true));
        assertTrue(flags.read("enable_show_ad", false));
        // the tabs are built once the config has answered, so on the first start Me shows the order entries it allows
        View me = ((HomeSeleFragmet) activity.vpBody.getAdapter()).getItem(3).requireView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_wait_payment).getVisibility());
    }

    @Test
    public void theBottomBarSwitchesTabs() {
        MainActivity activity = launch();

        click(activity.tvMe);
        assertEquals(3, activity.vpBody.getCurrentItem());
        assertTrue(((HomeSeleFragmet) activity.vpBody.getAdapter()).getItem(3) instanceof MeFrgment);
        assertTrue(activity.tvMe.isSelected());
        // a tab's banner recolours the top bar only while that tab is shown
        assertFalse(ThemeColorUtils.isAudioBannerSwitch);

        click(activity.tvTv);
        assertTrue(ThemeColorUtils.isVideoBannerSwitch);
        click(activity.tvSchool);
        assertEquals(2, activity.vpBody.getCurrentItem());
        assertFalse(ThemeColorUtils.isVideoBannerSwitch);
        click(activity.tvHome);
        assertEquals(0, activity.vpBody.getCurrentItem());
        // Only the current tab stays selected, so School loses its selection when Home is clicked.
        assertFalse(activity.tvSchool.isSelected());
        assertTrue(ThemeColorUtils.isAudioBannerSwitch);
    }
}
