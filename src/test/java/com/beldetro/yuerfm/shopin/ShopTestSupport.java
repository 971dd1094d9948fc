/*
 * Helpers shared by the School tests. `start` resets the backend and logs out,
 * `answersAfterTheFirstFrame` delays main-thread delivery, and `finish` undoes the scheduler hook,
 * the payment answer and the user info. Each test must therefore call `start` before it runs and
 * `finish` after.
 */
package com.beldetro.yuerfm.shopin;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.pay.PayService;
import com.beldetro.yuerfm.pay.PayUtils;
import com.lx.utils.ArmsUtils;
import com.lx.utils.DataHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The School screens on the backend replacement: answers arrive on the main looper.
 */
final class ShopTestSupport {

    private ShopTestSupport() {
    }

    /**
     * A fresh backend run, logged out, clicks accepted.
     */
    static void start() {
        BackendServer.start();
        BackendServer.reset();
        // Clearing the token is what makes collect taps in these tests open the login popup first.
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "token", "");
        HomeTestSupport.clicksEnabled();
    }

    /**
     * Server answers reach the main thread 50 ms late, after the first frame has laid out the
     * screen (pages of a pager exist only from then on), as on a device.
     */
    static void answersAfterTheFirstFrame() {
        Handler main = new Handler(Looper.getMainLooper());
        // Every `AndroidSchedulers.mainThread` delivery becomes a 50 ms delayed post on the main
        // looper. It must be set before the screen subscribes, and it stays in place until
        // `RxAndroidPlugins.reset` in `finish`.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.from(task -> main.postDelayed(task, 50)));
    }

    /**
     * Undoes what a test changed in process-wide state.
     */
    static void finish() {
        HomeTestSupport.close();
        RxAndroidPlugins.reset();
        PayUtils.answerPaidForTest(false);
        // A null user info leaves the next test logged out even if this one signed in.
        UserInfoManager.getInstance().setUserInfoBean(null);
    }

    /**
     * A new order on the backend, as the course page's buy buttons create it: its app pay id.
     */
    static int order(String albumId, int priceType) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "1");
        params.put("album_id", albumId);
        params.put("price_type", priceType + "");
        params.put("price", "");
        // `blockingFirst` waits on the calling thread for the first answer and rethrows its error.
        // The empty price is sent as it is.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(PayService.class).payAlbumBuy(params).blockingFirst().data.getApp_pay_id();
    }

    /**
     * Signs in through the login popup an action opened.
     */
    static void signInOnPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Takes the latest popup shown anywhere in the app, so it must be called right after the
        // action that opened login.
        HomeTestSupport.click(popup.getContentView().findViewById(R.id.tv_login_local));
    }
}
