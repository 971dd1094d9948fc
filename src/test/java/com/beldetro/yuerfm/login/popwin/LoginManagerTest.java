package com.beldetro.yuerfm.login.popwin;

import android.app.Activity;
import android.widget.PopupWindow;

import com.beldetro.yuerfm.R;
import com.lx.EventBusManager;
import com.lx.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private final List<Integer> events = new ArrayList<>();

    @Subscriber
    public void onEvent(int flag) {
        events.add(flag);
    }

    @Test
    public void popupButtonStoresTheTokenAndAsksForARefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(LoginManager.getInstance().isLogin(activity));
        EventBusManager.getInstance().register(this);

        LoginManager.getInstance().login(activity);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_login_local).performClick();
        EventBusManager.getInstance().unregister(this);

        assertTrue(LoginManager.getInstance().isLogin(activity));
        assertEquals("local-user", DataHelper.getStringSF(activity, "token"));
        assertTrue(events.contains(3001));
        assertFalse(popup.isShowing());
    }
}
