/*
 * Sets up the shared state the Me-screen tests need and drives taps and scrolling through the
 * app's own guards. start must run first in each test: it boots the backend, turns clicks on, and
 * writes the sign-in token, the user bean and the video flag that the screens read when they open.
 * click, row and scrollToEnd build on HomeTestSupport's click and layout helpers. started reads
 * the next activity the app launched and checks it against an expected class name.
 */
package com.beldetro.yuerfm.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lx.utils.DataHelper;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.utils.ClickUtils;
import com.beldetro.yuerfm.utils.SharedXmlUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Sign-in state, flags and clicks for the Me screens' tests.
 */
final class MeTestSupport {
    /**
     * Gson reads this lenient JSON, with unquoted keys and single quotes, into the signed-in user
     * that start installs: a VIP with one child.
     */
    static final String USER = "{app_user_nickname:'宝宝家长',app_user_gender:'1',is_vip:1,vip:{end_time:'2030-01-01'},"
            + "children:{app_user_child_id:'1',app_user_child_nickname:'豆豆',app_user_child_age:'3',app_user_child_gender:'1'}}";

    private MeTestSupport() {
    }

    /**
     * Starts the backend; a null token signs out. Each test signs in with its own token, so the
     * backend's per-token subscriptions start empty.
     */
    static void start(String token, boolean showVideo) {
        BackendServer.start();
        HomeTestSupport.clicksEnabled();
        // Signing out stores an empty token rather than null, so the stored preference always
        // holds a string.
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "token", token == null ? "" : token);
        UserInfoManager.getInstance().setUserInfoBean(token == null ? null : new Gson().fromJson(USER, UserInfoBean.class));
        // The stored flag is the inverse of showVideo: passing true writes false, and that is what
        // makes the screens show their video parts.
        SharedXmlUtil.getInstance(RuntimeEnvironment.getApplication()).write("enable_show_video", !showVideo);
    }

    /**
     * A click past the app's double-click guard, whose last-click time is static.
     */
    static void click(View view) {
        try {
            // Resetting the guard's static last-click time to 0 makes every tap look far apart
            // from the one before, so back-to-back taps in a test are never swallowed.
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once rather than letting the tap be dropped
            // silently.
            throw new IllegalStateException(e);
        }
        HomeTestSupport.click(view);
    }

    /**
     * The next activity the app started, checked to be className.
     */
    static Intent started(String className) {
        Intent intent = HomeTestSupport.nextStarted();
        // If nothing was started, null is compared with className, so the assertion fails for any
        // real class name.
        assertEquals(className, intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The list's row at the adapter position, laid out as the screen shows it.
     */
    static View row(Activity activity, RecyclerView list, int position) {
        // A 1600-pixel-tall layout binds the first rows; a position that is still off screen has
        // no holder, and the next line then throws a NullPointerException.
        HomeTestSupport.layout(activity, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Drags a short screen's list to its end, which asks the refresh layout for the next page.
     */
    static void scrollToEnd(Activity activity, RecyclerView list) {
        // At 200 pixels the list overflows, so scrolling by 10000 is sure to reach the last row.
        HomeTestSupport.layout(activity, 200);
        list.scrollBy(0, 10000);
    }
}
