/*
 * Launches activities and fragments under Robolectric against the local backend and keeps every
 * started controller, so close can tear them all down. It also provides polling, reflection,
 * layout, touch and view-search helpers for the screen tests. Network answers reach the main
 * looper from other threads, so waitFor alternates idling the looper with real sleeps until a
 * condition holds. Tests call launch or host, then waitFor or idle before they assert, and call
 * close in an @After method. Every launch resets ButterKnife's static click flag, because that
 * flag outlives the test that changed it.
 */
package com.beldetro.yuerfm.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import butterknife.internal.DebouncingOnClickListener;
import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's screens on the backend replacement and waits for its answers, which arrive on
 * the main looper; shared by the screens' tests.
 */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /**
     * Static and shared by all tests. Only close empties it, so a test that skips close leaves its
     * screens alive.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * The main screen, once it has built its tabs (after the config request).
     */
    public static MainActivity launch() {
        MainActivity activity = launch(MainActivity.class, null);
        // The fragment manager stays empty until the config answer builds the tabs, so a non-empty
        // list marks the end of startup.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return activity;
    }

    /**
     * Started screens are destroyed by close, so none keeps listening to the event bus in later
     * tests.
     */
    public static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        BackendServer.start();
        clicksEnabled();
        // setup drives the activity through create, start, resume and visible, so the activity
        // returned is already resumed.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = launch(FragmentActivity.class, null);
        // commitNow attaches the fragment synchronously, so its view exists by the time host
        // returns it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static void close() {
        for (ActivityController<?> controller : started) {
            // Controllers that a test already destroyed are skipped, because destroy is not a
            // valid step after destroy.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    public static HomeBaseFragment home(MainActivity activity) {
        HomeBaseFragment fragment = (HomeBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Using Object.class makes every section count, so the wait ends once the list holds at
        // least four sections.
        waitFor(() -> sections(fragment.delegateAdapter, Object.class).size() > 3);
        return fragment;
    }

    /**
     * The screen's injected presenter, a field of the framework's base class.
     */
    @SuppressWarnings("unchecked")
    public static <P> P presenter(Object screen, Class<?> base) {
        try {
            // The field is looked up on base and not on the screen's own class, because
            // getDeclaredField sees only fields declared by that exact class, not inherited ones.
            Field field = base.getDeclaredField("mPresenter");
            field.setAccessible(true);
            return (P) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        try {
            // Unlike presenter, this searches only the target's own class, so an inherited field
            // throws NoSuchFieldException, which is rethrown as IllegalStateException.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void waitFor(BooleanSupplier done) {
        // At most 300 rounds, each with 10 ms of looper time and a 20 ms real sleep. That allows
        // about 3 s of simulated time and 6 s of wall time before the assertion below fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (!done.getAsBoolean()) {
                try {
                    // The real sleep gives work off the main thread time to post its results,
                    // which idling the looper alone does not do.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        assertTrue(done.getAsBoolean());
        // Runs whatever the final answer posted, so callers assert on a settled screen.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sections of a list that are instances of type, in screen order.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> sections(DelegateAdapter delegateAdapter, Class<T> type) {
        List<T> found = new ArrayList<>();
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
        for (VLDefaultAdapter adapter : sections(fragment.delegateAdapter, VLDefaultAdapter.class)) {
            // Only position 0 is checked, so a section is matched by the layout of its first row
            // alone.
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
        // The view type comes from the adapter, so an adapter with several row types gets the
        // matching holder. The parent supplies layout params for inflation.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Lays the screen out, which builds pager pages and list rows.
     */
    public static void layout(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        // Two passes, because the first layout can add children such as pager pages or list rows,
        // which are only measured and placed on the second pass.
        for (int i = 0; i < 2; i++) {
            // The width is fixed at 480 pixels, and both specs are EXACTLY, so the root takes that
            // size whatever its content.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, height);
        }
    }

    /**
     * Whether a view of the activity shows text (a snackbar's message, for one).
     */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View root, String text) {
        // isShown also requires every ancestor to be visible and attached, so hidden text does not
        // count. contentEquals compares only the characters, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return true;
        }
        // Searches depth-first through the whole tree and stops at the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A click on a ButterKnife-bound view; idling lets ButterKnife accept the next click.
     */
    public static void click(View view) {
        // performClick returns false when the view has no click listener, so the assertion catches
        // a view that was never bound.
        assertTrue(view.performClick());
        idle();
    }

    /**
     * ButterKnife ignores clicks until the main looper runs its re-enable task. A test that ended
     * right after a click leaves that task unrun, so a later test would lose its first click.
     */
    public static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so passing null as the target sets it once for every listener.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A finger drags the refresh layout by dy pixels and lets go: down refreshes, up loads more.
     */
    public static void pull(View layout, int dy) {
        // For dy = 200 the offsets are 0, 100, 200 and 200, so the finger sits at y = 100, 200,
        // 300 and 300. The finger lets go at the full drag, and a negative dy drags upward.
        int[] ys = {0, dy / 2, dy, dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Every event uses downTime and eventTime 0 and the fixed x of 10. Each event is
            // obtained fresh and is never recycled.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 10, 100 + ys[i], 0));
        }
        idle();
    }

    public static Intent nextStarted() {
        // Idling first lets a start that was posted to the looper get recorded.
        // getNextStartedActivity consumes the intent and returns null once none is pending.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
