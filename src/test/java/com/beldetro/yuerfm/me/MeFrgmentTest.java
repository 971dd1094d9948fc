/*
 * Tests the Me tab in two ways. In the first, it runs inside a fully launched main screen on a
 * reset backend, with a sign-in token stored in preferences beforehand. In the second, it runs
 * alone in a bare host activity after MeTestSupport.start has prepared the data. The tests click
 * entries and check which screen the app asked to start, follow sign-in, sign-out and child
 * creation through ChildActivity and SettingActivity, and drive the header by posting event 3002
 * on the event bus. Both kinds of host are destroyed after each test.
 */
package com.beldetro.yuerfm.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lx.EventBusManager;
import com.lx.utils.DataHelper;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.child.ChildActivity;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import static com.beldetro.yuerfm.me.MeTestSupport.click;
import static com.beldetro.yuerfm.me.MeTestSupport.start;
import static com.beldetro.yuerfm.me.MeTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFrgmentTest {
    /**
     * Prefix shared by the app's activity class names. Each entry appends the subpackage and class
     * to form the name that started checks against.
     */
    private static final String P = "com.beldetro.yuerfm.";

    /**
     * Set only by open. Tests that go through meTab leave it null and rely on
     * HomeTestSupport.close instead.
     */
    private ActivityController<AppCompatActivity> host;

    /**
     * The tab leaves the event bus with its host, so no later test's 3002 reaches it.
     */
    @After
    public void close() {
        if (host != null) {
            // This host is not in HomeTestSupport's started list, so close alone would leave it
            // running.
            host.destroy();
        }
        HomeTestSupport.close();
    }

    /**
     * The Me tab of a started main screen, signed in with token ("" signs out), on a fresh backend.
     */
    private static MeFrgment meTab(String token) {
        BackendServer.start();
        BackendServer.reset();
        // The token is stored before the launch below, so the screens starting up already see it.
        // An empty token means signed out.
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "token", token);
        // Returns the first MeFrgment among the main screen's fragments, whatever its position in
        // the manager's list.
        for (Fragment tab : HomeTestSupport.launch().getSupportFragmentManager().getFragments()) {
            if (tab instanceof MeFrgment) {
                return (MeFrgment) tab;
            }
        }
        // Fails the test if the tabs were built without a Me tab.
        throw new AssertionError("no Me tab");
    }

    @Test
    public void aSignedOutStartShowsTheSignedOutHeader() {
        MeFrgment me = meTab("");

        assertEquals("未登录", me.tvUserName.getText().toString());
        assertEquals("加入会员", me.tvVipBtn.getText().toString());
        assertEquals("会员首月仅需1元", me.tvVipState.getText().toString());
        assertEquals("添加宝宝", me.tvAddBaby.getText().toString());
    }

    @Test
    public void aRestartWithAStoredTokenShowsTheBackendsUserAndTheChildAddedThere() {
        MeFrgment me = meTab("local-user");
        // The user's name arrives asynchronously after the stored token is used, so the test polls
        // before asserting.
        HomeTestSupport.waitFor(() -> "宝宝家长".equals(me.tvUserName.getText().toString()));
        assertEquals("会员首月仅需1元", me.tvVipState.getText().toString());
        assertEquals("添加宝宝", me.tvAddBaby.getText().toString());

        click(me.tvAddBaby);
        // started yields the intent the click asked for, and launching ChildActivity with it runs
        // the real child screen the app requested.
        ChildActivity child = HomeTestSupport.launch(ChildActivity.class, started(P + "child.ChildActivity"));
        click(child.findViewById(R.id.tv_save));
        // Saving with an empty nickname shows a message and keeps the screen open.
        assertTrue(HomeTestSupport.shows(child, "请输入宝宝昵称"));
        assertFalse(child.isFinishing());

        ((TextView) child.findViewById(R.id.et_child_nickname)).setText("豆豆");
        ((RadioGroup) child.findViewById(R.id.rg_child_gender)).check(R.id.rb_girl);
        ((NumberPicker) child.findViewById(R.id.np_child_age)).setValue(3);
        click(child.findViewById(R.id.tv_save));
        // The header text is built from the saved nickname, gender and age, so seeing it proves
        // the save reached the Me tab.
        HomeTestSupport.waitFor(() -> "豆豆 女孩 3岁".equals(me.tvAddBaby.getText().toString()));
        assertTrue(child.isFinishing());
    }

    @Test
    public void signingInAndOutInSettingsSwitchesTheHeaderAndTheSignInGate() {
        MeFrgment me = meTab("");
        click(me.tvUserName);
        // The sign-in popup's local button is found through the shadow application, because the
        // popup is not part of the fragment's view tree.
        HomeTestSupport.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_login_local));
        HomeTestSupport.waitFor(() -> "宝宝家长".equals(me.tvUserName.getText().toString()));

        click(me.getView().findViewById(R.id.tv_setting));
        SettingActivity setting = HomeTestSupport.launch(SettingActivity.class, started(P + "setting.SettingActivity"));
        assertTrue(HomeTestSupport.shows(setting, "当前版本 1.0.0"));
        click(setting.findViewById(R.id.tv_logout));
        HomeTestSupport.waitFor(() -> "未登录".equals(me.tvUserName.getText().toString()));
        // Sign-out empties the stored user id, which is read here through the setting activity's
        // context.
        assertEquals("", DataHelper.getStringSF(setting, "app_user_id"));

        click(me.getView().findViewById(R.id.tv_su_list));
        // While signed out, the subscriptions entry starts no screen and shows the sign-in popup
        // instead.
        assertNull(HomeTestSupport.nextStarted());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    private MeFrgment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MeFrgment me = new MeFrgment();
        // commitNow creates the fragment's view synchronously, so its bound fields are set when
        // open returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me;
    }

    @Test
    public void loggedOutTheHeaderSaysSoAndEntriesAskForSignIn() {
        start(null, false);
        MeFrgment me = open();

        assertEquals("未登录", me.tvUserName.getText().toString());
        // While signed out, the awaiting-payment entry is hidden.
        assertEquals(View.GONE, me.tv_wait_payment.getVisibility());
        click(me.getView().findViewById(R.id.tv_su_list));
        assertNull(HomeTestSupport.nextStarted());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void signedInTheHeaderFollowsEvent3002() {
        start("me-header", true);
        MeFrgment me = open();
        assertEquals(View.VISIBLE, me.tv_group_buy_fail.getVisibility());

        // The assertions follow directly with no looper idling, so the tab must update its header
        // within the post call itself.
        EventBusManager.getInstance().post(3002);
        assertEquals("宝宝家长", me.tvUserName.getText().toString());
        assertEquals("立即续费", me.tvVipBtn.getText().toString());
        assertEquals("会员2030-01-01到期", me.tvVipState.getText().toString());
        assertEquals(View.VISIBLE, me.ivVipFlag.getVisibility());
        assertEquals("豆豆 男孩 3岁", me.tvAddBaby.getText().toString());

        // Clearing the shared user info and posting 3002 again shows that the header rereads
        // UserInfoManager on every event.
        UserInfoManager.getInstance().setUserInfoBean(null);
        EventBusManager.getInstance().post(3002);
        assertEquals("未登录", me.tvUserName.getText().toString());
        assertEquals("加入会员", me.tvVipBtn.getText().toString());
        assertEquals(View.GONE, me.ivVipFlag.getVisibility());
    }

    @Test
    public void theAdBannerOpensItsPage() {
        start(null, false);
        MeFrgment me = open();
        // The banner fills asynchronously, and waiting for the image view as well ensures the ad
        // item has been inflated.
        HomeTestSupport.waitFor(() -> me.adBanner.getVisibility() == View.VISIBLE && me.adBanner.findViewById(R.id.iv_ad_img) != null);

        ((View) me.adBanner.findViewById(R.id.iv_ad_img).getParent()).performClick();
        assertTrue(started(P + "web.WebViewActivity").getStringExtra("url").endsWith("web/vip-center"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        start("me-entries", true);
        MeFrgment me = open();
        String[][] entries = {
                {"tv_play_list", "audio_playback_record.VideoPlaybackRecordActivity"},
                {"tv_su_list", "me.SubscribeActivity"},
                {"tv_su_list_down", "audio_playback_record.AudioPlaybackRecordActivity"},
                {"tv_my_feedback", "web.WebViewTitleActivity"},
                {"tv_my_coupon", "web.WebViewActivity"},
                {"tv_my_copyright", "web.WebViewActivity"},
                {"tv_my_cooperation", "web.WebViewActivity"},
                {"tv_setting", "setting.SettingActivity"},
                {"tv_vip_btn", "web.WebViewVipCenterActivity"},
                {"add_baby", "child.ChildActivity"},
                {"user_pic", "child.ChildActivity"},
                {"tv_wait_payment", "shopin.SchoolPayStatusActivity", "0"},
                {"tv_comp_payment", "shopin.SchoolPayStatusActivity", "1"},
                {"tv_group_buy_wait", "shopin.SchoolPayStatusActivity", "11"},
                {"tv_group_buy_fail", "shopin.SchoolPayStatusActivity", "12"}};
        // Each entry is clicked in turn, and started returns the intent for the expected class. An
        // optional third element gives the order_type extra, which reads as -1 when it is absent.
        for (String[] entry : entries) {
            // getIdentifier resolves the id name at run time, so the table can list names instead
            // of R constants.
            click(me.getView().findViewById(me.getResources().getIdentifier(entry[0], "id", RuntimeEnvironment.getApplication().getPackageName())));
            Intent intent = started(P + entry[1]);
            if (entry.length > 2) {
                assertEquals(Integer.parseInt(entry[2]), intent.getIntExtra("order_type", -1));
            }
        }

        // the child screen starts from the signed-in user's child
        ChildActivity child = Robolectric.buildActivity(ChildActivity.class).setup().get();
        assertEquals("豆豆", ((TextView) child.findViewById(R.id.et_child_nickname)).getText().toString());
        assertEquals(3, ((NumberPicker) child.findViewById(R.id.np_child_age)).getValue());

        // customer service opens the QQ chat when QQ is installed
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
        // Both the package and a resolver for this exact chat intent are registered, so the tab
        // finds the app whichever of the two it checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(chat, new ResolveInfo());
        click(me.getView().findViewById(R.id.tv_my_service));
        // Only the data URI is compared, so the intent's flags and extras are not checked.
        assertEquals(chat.getData(), HomeTestSupport.nextStarted().getData());
    }
}
