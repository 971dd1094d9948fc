/*
 * Records each lifecycle hook into a shared list, and checks that list against the expected order
 * for BaseActivity, BaseFragment and the music bar. The nested screens inject their presenter in
 * the setup hook, use a platform layout, and bind text1 through hand-written classes named
 * Xxx_ViewBinding, so a lookup by class name plus "_ViewBinding" finds them. An event posted after
 * teardown must not reach the screen, which shows the bus was unregistered.
 */
package com.lx.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beldetro.yuerfm.R;
import com.lx.EventBusManager;
import com.lx.component.AppComponent;
import com.lx.music.MusicPlayerManager;
import com.lx.music.MusicPlaylist;
import com.lx.music.bean.Song;
import com.lx.mvp.BasePresenter;
import com.lx.mvp.IModel;
import com.lx.mvp.IView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The order a screen relies on: injection, layout bound, bus registered, initData; and the
 * teardown: unbound, unregistered, presenter destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLifecycleTest {
    /**
     * Static because Robolectric creates the screens; it is cleared before each test.
     */
    static final List<String> calls = new ArrayList<>();

    @Before
    public void clear() {
        calls.clear();
    }

    @Test
    public void activityInjectsBindsRegistersThenInitsAndTearsDown() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().destroy().get();
        // Posted after destroy: if "event 2" is missing, the screen was unregistered.
        EventBusManager.getInstance().post(2);

        assertEquals(Arrays.asList("setup component=true", "initView", "initData bound=true presenter=true",
                "event 1", "presenter destroyed"), calls);
        // A null field shows unbind() ran during teardown.
        assertNull(activity.text);
    }

    @Test
    public void fragmentInjectsWithHostContextThenInitsAndTearsDown() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScreenFragment fragment = new ScreenFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Removing the fragment runs its teardown.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        EventBusManager.getInstance().post(2);

        assertEquals(Arrays.asList("setup component=true host=true", "initView", "initData bound=true presenter=true",
                "event 1", "presenter destroyed"), calls);
        assertNull(fragment.text);
    }

    @Test
    public void musicBarShowsTheSongThePlayerHoldsInTheNamedContainer() {
        Song song = new Song();
        song.setTitle("摇篮曲");
        MusicPlaylist playlist = new MusicPlaylist();
        playlist.addSong(song);
        // The player holds a one-song queue at index 0 before the activity is built, so the bar
        // shows that song at once.
        MusicPlayerManager.get().setQueue(playlist, 0);
        ActivityController<MusicScreenActivity> controller = Robolectric.buildActivity(MusicScreenActivity.class).setup();
        MusicScreenActivity activity = controller.get();
        ViewGroup container = activity.findViewById(android.R.id.content);
        // The bar is added as the last child of the container named by setMusicLayout.
        TextView bar = (TextView) container.getChildAt(container.getChildCount() - 1);
        assertEquals("▶  摇篮曲", bar.getText().toString());

        MusicPlayerManager.get().setQueue(null, -1);
        // With the queue emptied, a song-stop event hides the bar.
        activity.onSongStop(song);
        assertEquals(View.GONE, bar.getVisibility());
        controller.destroy();
    }

    static class ScreenPresenter extends BasePresenter<IModel, IView> {
        ScreenPresenter(IView view) {
            // No model is needed for these tests, so null is passed.
            super(null, view);
        }

        @Override
        public void onDestroy() {
            // Records the call, then lets the base class do its own teardown.
            calls.add("presenter destroyed");
            super.onDestroy();
        }
    }

    public static class ScreenActivity extends BaseActivity<ScreenPresenter, IView> implements IView {
        TextView text;

        @Override
        public void setupActivityComponent(@NonNull AppComponent appComponent) {
            calls.add("setup component=" + (appComponent.repositoryManager() != null));
            // Sets mPresenter through the injector, as dependency injection would.
            BaseActivity_MembersInjector.injectMPresenter(this, new ScreenPresenter(this));
        }

        @Override
        public int initView(@Nullable Bundle savedInstanceState) {
            calls.add("initView");
            // The layout must contain android.R.id.text1, which the binding requires.
            return R.layout.support_simple_spinner_dropdown_item;
        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            calls.add("initData bound=" + (text != null) + " presenter=" + (mPresenter != null));
            // Posting during initData checks that the bus is already registered by then: "event 1"
            // appears only if it is.
            EventBusManager.getInstance().post(1);
        }

        @Subscriber
        public void onEvent(int event) {
            calls.add("event " + event);
        }
    }

    public static class MusicScreenActivity extends ScreenActivity {
        @Override
        public int setMusicLayout() {
            // Names android.R.id.content as the container that the music bar is added to.
            return android.R.id.content;
        }
    }

    /**
     * Only passes the target on, so the subclass binds the same text1 view.
     */
    public static class MusicScreenActivity_ViewBinding extends ScreenActivity_ViewBinding {
        public MusicScreenActivity_ViewBinding(MusicScreenActivity target, View source) {
            super(target, source);
        }
    }

    public static class ScreenActivity_ViewBinding implements Unbinder {
        private ScreenActivity target;

        public ScreenActivity_ViewBinding(ScreenActivity target, View source) {
            this.target = target;
            // findRequiredViewAsType throws if text1 is missing, so a wrong layout fails setup.
            target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
        }

        @Override
        public void unbind() {
            target.text = null;
            // Dropping the target as well means a second unbind() would throw instead of passing
            // silently.
            target = null;
        }
    }

    public static class ScreenFragment extends BaseFragment<ScreenPresenter, IView> implements IView {
        TextView text;

        @Override
        public void setupFragmentComponent(@NonNull AppComponent appComponent) {
            // "host=true" shows mContext was already the host activity before the setup hook ran.
            calls.add("setup component=" + (appComponent.repositoryManager() != null) + " host=" + (mContext == getActivity()));
            BaseFragment_MembersInjector.injectMPresenter(this, new ScreenPresenter(this));
        }

        @Override
        public int initView(@Nullable Bundle savedInstanceState) {
            calls.add("initView");
            return R.layout.support_simple_spinner_dropdown_item;
        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            calls.add("initData bound=" + (text != null) + " presenter=" + (mPresenter != null));
            EventBusManager.getInstance().post(1);
        }

        @Override
        public void setData(@Nullable Object data) {
        }

        @Subscriber
        public void onEvent(int event) {
            calls.add("event " + event);
        }
    }

    public static class ScreenFragment_ViewBinding implements Unbinder {
        private ScreenFragment target;

        public ScreenFragment_ViewBinding(ScreenFragment target, View source) {
            this.target = target;
            // Mirrors the activity binding for the fragment's text field.
            target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
        }

        @Override
        public void unbind() {
            target.text = null;
            target = null;
        }
    }
}
