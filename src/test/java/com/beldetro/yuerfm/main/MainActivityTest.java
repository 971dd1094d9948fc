package com.beldetro.yuerfm.main;

import android.widget.PopupWindow;

import com.lx.EventBusManager;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.login.popwin.LoginManager;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.utils.SharedXmlUtil;
import com.beldetro.yuerfm.utils.ThemeColorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        HomeTestSupport.close();
    }
    private final List<Integer> events = new ArrayList<>();

    @Subscriber
    public void onEvent(int flag) {
        events.add(flag);
    }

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
        // a tab's banner recolours the top bar only while that tab is shown
        assertFalse(ThemeColorUtils.isAudioBannerSwitch);

        click(activity.tvTv);
        assertTrue(ThemeColorUtils.isVideoBannerSwitch);
        click(activity.tvSchool);
        assertEquals(2, activity.vpBody.getCurrentItem());
        assertFalse(ThemeColorUtils.isVideoBannerSwitch);
        click(activity.tvHome);
        assertEquals(0, activity.vpBody.getCurrentItem());
        assertFalse(activity.tvSchool.isSelected());
        assertTrue(ThemeColorUtils.isAudioBannerSwitch);
    }

    @Test
    public void signingInRefreshesTheUserAndTellsTheScreens() {
        MainActivity activity = launch();
        EventBusManager.getInstance().register(this);

        LoginManager.getInstance().login(activity);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_login_local).performClick();
        EventBusManager.getInstance().unregister(this);

        // sign-in posts 3001; the main screen answers with 3002 after storing the user
        assertTrue(events.contains(3001));
        assertTrue(events.contains(3002));
        assertEquals("本地用户", UserInfoManager.getInstance().getUserInfoBean().getApp_user_nickname());
        UserInfoManager.getInstance().UpaDateInf(null);
    }
}
