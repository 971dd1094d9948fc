package com.beldetro.yuerfm.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import butterknife.internal.DebouncingOnClickListener;
import com.lx.base.BaseFragment;
import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter;
import com.beldetro.yuerfm.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on the backend replacement and waits for its answers, which arrive on the main
 * looper.
 */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    public static MainActivity launch() {
        return start(MainActivity.class, null);
    }

    public static <A extends Activity> A start(Class<A> screen, Intent intent) {
        BackendServer.start();
        clicksEnabled();
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Destroys the screens a test started, so they leave the event bus: a screen left registered
     * would answer the events of later tests.
     */
    public static void close() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    public static HomeBaseFragment home(MainActivity activity) {
        HomeBaseFragment fragment = (HomeBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> adapters(fragment, Object.class).size() > 3);
        return fragment;
    }

    /**
     * The fragment's injected presenter (a protected field of the framework's base class).
     */
    public static HomeBasePresenter presenter(HomeBaseFragment fragment) {
        try {
            Field field = BaseFragment.class.getDeclaredField("mPresenter");
            field.setAccessible(true);
            return (HomeBasePresenter) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sections of the home list that are instances of type, in screen order.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> adapters(HomeBaseFragment fragment, Class<T> type) {
        List<T> found = new ArrayList<>();
        DelegateAdapter delegateAdapter = fragment.delegateAdapter;
        for (int i = 0; i < delegateAdapter.getAdaptersCount(); i++) {
            DelegateAdapter.Adapter adapter = delegateAdapter.findAdapterByIndex(i);
            if (type.isInstance(adapter)) {
                found.add((T) adapter);
            }
        }
        return found;
    }

    /**
     * The presenter's sections drawn with the given row layout, in screen order.
     */
    public static List<VLDefaultAdapter> sections(HomeBaseFragment fragment, int layoutId) {
        List<VLDefaultAdapter> found = new ArrayList<>();
        for (VLDefaultAdapter adapter : adapters(fragment, VLDefaultAdapter.class)) {
            if (adapter.getLayoutId(0) == layoutId) {
                found.add(adapter);
            }
        }
        return found;
    }

    /**
     * Creates and binds the row at position, as the list does when it shows it.
     */
    @SuppressWarnings("unchecked")
    public static View bind(RecyclerView.Adapter adapter, ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * A click on a ButterKnife-bound view; idling lets ButterKnife accept the next click.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife ignores clicks until the main looper runs its re-enable task. A test that ended
     * right after a click leaves that task unrun, so a later test would lose its first click.
     */
    public static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
