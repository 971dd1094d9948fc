package com.beldetro.yuerfm.main;

import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.utils.SharedXmlUtil;
import com.beldetro.yuerfm.utils.ThemeColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheHomeTabAndStoresTheGlobalConfig() {
        MainActivity activity = launch();

        assertEquals(4, activity.vpBody.getAdapter().getCount());
        assertEquals(0, activity.vpBody.getCurrentItem());
        assertTrue(((HomeSeleFragmet) activity.vpBody.getAdapter()).getItem(0) instanceof HomeBaseFragment);
        SharedXmlUtil flags = SharedXmlUtil.getInstance(activity);
        // the backend sends enable_show_ad true and enable_show_video false: both differ from one reader's default
        waitFor(() -> !flags.read("enable_show_video", true));
        assertTrue(flags.read("enable_show_ad", false));
    }

    @Test
    public void theBottomBarSwitchesTabs() {
        MainActivity activity = launch();

        click(activity.tvMe);
        assertEquals(3, activity.vpBody.getCurrentItem());
        assertTrue(((HomeSeleFragmet) activity.vpBody.getAdapter()).getItem(3) instanceof MeFrgment);
        assertTrue(activity.tvMe.isSelected());
        // the home banner recolours the top bar only while Home is shown
        assertFalse(ThemeColorUtils.isAudioBannerSwitch);

        click(activity.tvSchool);
        assertEquals(2, activity.vpBody.getCurrentItem());
        click(activity.tvHome);
        assertEquals(0, activity.vpBody.getCurrentItem());
        assertFalse(activity.tvSchool.isSelected());
        assertTrue(ThemeColorUtils.isAudioBannerSwitch);
    }
}
