/*
 * Checks that every listed layout inflates with the app theme applied, and that some views have
 * the parent type and drawable kind the app code relies on. inflate resolves a layout by name and
 * inflates it against a throwaway FrameLayout. The first test walks LAYOUTS and checks the
 * IN_CONSTRAINT_LAYOUT entries; the second inspects two drawables.
 */
package com.beldetro.yuerfm;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * Every layout the app's code names inflates under the app theme, and the views whose parent or
 * drawable the code relies on are laid out that way.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Layouts are given by resource entry name. A misspelt or removed name fails in inflate rather
     * than being skipped.
     */
    private static final List<String> LAYOUTS = Arrays.asList(
            "activity_audio_detail", "activity_list", "activity_payment_pop", "activity_school_list",
            "activity_school_pay_status", "activity_school_video_play", "activity_sleep_wake",
            "activity_video_playback_record", "adapter_item_audio_album_record", "adapter_item_home_sleep_wake",
            "adapter_item_school_record", "adapter_item_video_record", "adapter_itme_record", "banner",
            "banner_school_tag", "banner_view_page", "dialog_wx_unbind", "dkplayer_school_video_control_view",
            "fragment_list_video_school", "fragment_me", "fragment_school_list_overall", "fragment_shop_school",
            "home_recycle_title_list_school", "item_buy_record", "item_channel_album_list", "item_channel_title_list",
            "item_home_horizontal_layout", "item_home_horizontal_list", "item_home_new_layout", "item_home_sutitle",
            "item_home_video_sutitle", "item_me_ad_banner", "item_order_status_layout", "item_pay_status_layout",
            "item_phion_height", "item_play_sleep_wake_pop", "item_school_tag_album_layout",
            "item_school_top_tag_banner", "item_school_video_list_recycle", "item_search_video_list",
            "item_shop_school_layout", "item_shop_school_single_layout", "item_subscribe", "item_subscribe_recommend",
            "item_tag_recycle_textview", "item_tag_school_album_textview", "itme_home_recycleview",
            "layout_no_more_data", "layout_no_play_record", "layout_no_subscribe", "pop_play_list_sleep_wake");

    // The code casts these views' layout params to ConstraintLayout.LayoutParams.
    private static final Map<String, Integer> IN_CONSTRAINT_LAYOUT = new HashMap<>();

    static {
        // Layouts without an entry here are only inflated, with no parent check.
        IN_CONSTRAINT_LAYOUT.put("fragment_me", R.id.user_pic);
        IN_CONSTRAINT_LAYOUT.put("fragment_shop_school", R.id.iv_home_icon);
        IN_CONSTRAINT_LAYOUT.put("item_shop_school_layout", R.id.iv_pic);
        IN_CONSTRAINT_LAYOUT.put("item_home_horizontal_list", R.id.iv_pic);
        IN_CONSTRAINT_LAYOUT.put("item_home_new_layout", R.id.iv_pic);
    }

    /**
     * A theme wrapper over the application, so theme attributes used by the layouts resolve to
     * AppTheme's values rather than being missing from the bare application context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(String name) {
        // getIdentifier returns 0 for an unknown name, and the assert then reports the layout's
        // name as its message.
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        assertNotEquals(name, 0, id);
        // The FrameLayout parent turns the root's layout_ attributes into real LayoutParams.
        // attachToRoot false returns the root itself rather than the parent.
        return LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
    }

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() {
        for (String name : LAYOUTS) {
            View root = inflate(name);
            Integer viewId = IN_CONSTRAINT_LAYOUT.get(name);
            if (viewId != null) {
                // If the view is missing, findViewById returns null and the test fails with a
                // NullPointerException instead of this message.
                assertTrue(name, root.findViewById(viewId).getLayoutParams() instanceof ConstraintLayout.LayoutParams);
            }
        }
    }

    @Test
    public void drawablesTheCodeDrivesHaveTheirKind() {
        ImageView playing = inflate("item_play_sleep_wake_pop").findViewById(R.id.iv_play_status_playing);
        // The playing indicator's drawable must be an AnimationDrawable so that it can be
        // animated.
        assertTrue(playing.getDrawable() instanceof AnimationDrawable);

        Drawable battery = ((ImageView) inflate("dkplayer_school_video_control_view").findViewById(R.id.iv_battery)).getDrawable();
        // The battery icon must pick its drawable by level: getCurrent at level 10 and at level 90
        // may not be the same object, so a low battery looks different from a full one.
        battery.setLevel(10);
        Drawable low = battery.getCurrent();
        battery.setLevel(90);
        assertNotSame(low, battery.getCurrent());
    }
}
