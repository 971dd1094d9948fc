/*
 * Binds the views of BuyRecordActivity and its back-button click, and clears them again on unbind.
 * Each field is looked up by resource id in the source view. A required view that is missing or of
 * the wrong type makes the lookup fail, and the given description names the field or method. The
 * back button's view is kept so unbind can remove its listener; unbind nulls the target first, so
 * a second call throws.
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

public class BuyRecordActivity_ViewBinding implements Unbinder {
  private BuyRecordActivity target;

  private View view7f0801bb;

  @UiThread
  public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyRecordActivity_ViewBinding(final BuyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", RefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.vVideoLine = Utils.findRequiredView(source, R.id.v_video_line, "field 'vVideoLine'");
    target.vAudioLine = Utils.findRequiredView(source, R.id.v_audio_line, "field 'vAudioLine'");
    target.vSchoolLine = Utils.findRequiredView(source, R.id.v_school_line, "field 'vSchoolLine'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801bb = view;
    // A debouncing listener, so taps repeated in quick succession call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRecordActivity target = this.target;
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

    // Detaching the listener drops its reference to the activity.
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
  }
}
