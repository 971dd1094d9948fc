package com.beldetro.yuerfm.shopin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.pay.PayService;
import com.beldetro.yuerfm.pay.PayUtils;
import com.lx.utils.ArmsUtils;
import com.lx.utils.DataHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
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
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "token", "");
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Started screens are destroyed when the test ends (see finish), so none keeps listening to
     * the event bus or the payment listeners in later tests.
     */
    static <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = launch(FragmentActivity.class, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        assertTrue(done.getAsBoolean());
        idle();
    }

    /**
     * Server answers reach the main thread 50 ms late, after the first frame has laid out the
     * screen (pages of a pager exist only from then on), as on a device.
     */
    static void answersAfterTheFirstFrame() {
        Handler main = new Handler(Looper.getMainLooper());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.from(task -> main.postDelayed(task, 50)));
    }

    /**
     * Undoes what a test changed in process-wide state.
     */
    static void finish() {
        for (ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPENED.clear();
        RxAndroidPlugins.reset();
        PayUtils.answerPaidForTest(false);
        UserInfoManager.getInstance().UpaDateInf(null);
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
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(PayService.class).payAlbumBuy(params).blockingFirst().data.getApp_pay_id();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    @SuppressWarnings("unchecked")
    static View bind(ViewGroup parent, RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> sections(DelegateAdapter delegateAdapter, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < delegateAdapter.getAdaptersCount(); i++) {
            DelegateAdapter.Adapter adapter = delegateAdapter.findAdapterByIndex(i);
            if (type.isInstance(adapter)) {
                found.add((T) adapter);
            }
        }
        return found;
    }

    static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Signs in through the login popup an action opened.
     */
    static void signInOnPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_login_local));
    }

    /**
     * Whether a snackbar (or any view) of the activity shows the text.
     */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <P> P presenter(Object screen, Class<?> base) {
        try {
            Field field = base.getDeclaredField("mPresenter");
            field.setAccessible(true);
            return (P) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
