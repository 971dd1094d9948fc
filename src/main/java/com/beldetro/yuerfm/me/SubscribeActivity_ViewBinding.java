/*
 * Binds SubscribeActivity's list, title, tab and tab-underline views, and sends clicks on the
 * three tabs and the back button to the activity's onViewClicked. The constructor finds each view
 * under a root, casts it into the activity field, and keeps every clicked view so unbind can
 * detach its listener. unbind then nulls the nine activity fields and the four listeners, and may
 * run only once.
 */
package com.beldetro.yuerfm.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lx.mview.RefreshLayout;
import com.beldetro.yuerfm.R;

/**
 * The four view-prefixed fields hold the clicked views. iv_back is kept only there, because the
 * activity has no field for it.
 */
public class SubscribeActivity_ViewBinding implements Unbinder {
    private SubscribeActivity target;

    private View view2131297733;
    private View view2131297693;
    private View view2131297878;
    private View view2131297165;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups throw.
     */
    @UiThread
    public SubscribeActivity_ViewBinding(SubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
        this.target = target;

        View view;
        // Typed lookups fail if the id is missing or the view is not the stated class; for
        // example, rl_refresh must be a RefreshLayout.
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", RefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
        view2131297733 = view;
        // Clicks pass through a debouncing listener that ignores a second click arriving too soon
        // after one it accepted, so a quick double tap on a tab starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tvAudio' and method 'onViewClicked'");
        target.tvAudio = Utils.castView(view, R.id.tv_audio, "field 'tvAudio'", TextView.class);
        view2131297693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
        target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
        view2131297878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The underline views are stored as plain View, so a view of any class with these ids
        // binds.
        target.vVideoLine = Utils.findRequiredView(source, R.id.v_video_line, "field 'vVideoLine'");
        target.vAudioLine = Utils.findRequiredView(source, R.id.v_audio_line, "field 'vAudioLine'");
        target.vSchoolLine = Utils.findRequiredView(source, R.id.v_school_line, "field 'vSchoolLine'");
        // Bound for its click only; onViewClicked finishes the activity for this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131297165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws because target is already null. The listeners are cleared so the
     * detached views no longer reach the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRefresh = null;
        target.rvContent = null;
        target.tvText = null;
        target.tvVideo = null;
        target.tvAudio = null;
        target.tvSchool = null;
        target.vVideoLine = null;
        target.vAudioLine = null;
        target.vSchoolLine = null;

        view2131297733.setOnClickListener(null);
        view2131297733 = null;
        view2131297693.setOnClickListener(null);
        view2131297693 = null;
        view2131297878.setOnClickListener(null);
        view2131297878 = null;
        view2131297165.setOnClickListener(null);
        view2131297165 = null;
    }
}
