/*
 * Binds VideoPlaybackRecordActivity's fields to the views under a root and routes clicks on five
 * of them to its OnClick method. The constructor finds each required view and casts it to its
 * field's type. For clickable views it also keeps a reference and installs a debouncing listener.
 * unbind reverses this: it nulls the activity's fields and detaches those listeners, and may run
 * only once per binding.
 */
package com.beldetro.yuerfm.audio_playback_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;

public class VideoPlaybackRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VideoPlaybackRecordActivity target;

  /**
   * Clickable views, held only so unbind can clear their listeners.
   */
  private View view7f0801f7;

  private View view7f080495;

  private View view7f080259;

  private View view7f08023b;

  private View view7f08024e;

  @UiThread
  public VideoPlaybackRecordActivity_ViewBinding(VideoPlaybackRecordActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlaybackRecordActivity_ViewBinding(VideoPlaybackRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from this string;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_play_back, "field 'iv_play_back' and method 'OnClick'");
    target.iv_play_back = Utils.castView(view, R.id.iv_play_back, "field 'iv_play_back'", ImageView.class);
    view7f0801f7 = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so rapid
    // taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'OnClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view7f080495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are found and typed in one step and are not kept here.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_adio_title = Utils.findRequiredViewAsType(source, R.id.tv_adio_title, "field 'tv_adio_title'", TextView.class);
    target.vVideoLine = Utils.findRequiredView(source, R.id.v_video_line, "field 'vVideoLine'");
    target.vAudioLine = Utils.findRequiredView(source, R.id.v_audio_line, "field 'vAudioLine'");
    target.vSchoolLine = Utils.findRequiredView(source, R.id.v_school_line, "field 'vSchoolLine'");
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'OnClick'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view7f080259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audio, "field 'llAudio' and method 'OnClick'");
    target.llAudio = Utils.castView(view, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    view7f08023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'OnClick'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    view7f08024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear_title = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linear_title'", LinearLayout.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlaybackRecordActivity target = this.target;
    // Clearing target right after the check makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_play_back = null;
    target.tv_clear = null;
    target.rv_list = null;
    target.tv_adio_title = null;
    target.vVideoLine = null;
    target.vAudioLine = null;
    target.vSchoolLine = null;
    target.llVideo = null;
    target.llAudio = null;
    target.llSchool = null;
    target.linear_title = null;
    target.tv_video = null;
    target.tv_audio = null;
    target.tv_school = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f080495.setOnClickListener(null);
    view7f080495 = null;
    view7f080259.setOnClickListener(null);
    view7f080259 = null;
    view7f08023b.setOnClickListener(null);
    view7f08023b = null;
    view7f08024e.setOnClickListener(null);
    view7f08024e = null;
  }
}
