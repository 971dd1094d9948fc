/*
 * Binds SleepWakeActivity's views with ButterKnife. The constructor looks up each required view by
 * id under a root view, stores seven of them in the activity's fields, and wires six clickable
 * views to the activity's single onClick handler through debouncing listeners. The binding keeps
 * its own references to those six clickable views so that unbind can detach their listeners.
 * unbind clears both the activity fields and those references, and works only once per binding.
 */
package com.beldetro.yuerfm.sleep_wake;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;

public class SleepWakeActivity_ViewBinding implements Unbinder {
  private SleepWakeActivity target;

  private View ivCloseView;

  private View ivPlayView;

  private View ivSubView;

  private View ivPrevView;

  private View ivNextView;

  private View ivPlayListView;

  @UiThread
  public SleepWakeActivity_ViewBinding(SleepWakeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout with all these ids
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepWakeActivity_ViewBinding(final SleepWakeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from the
    // description string in the message. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores clicks that follow too closely on a previous one. All six
    // listeners pass the clicked view, so onClick has to tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onClick'");
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    ivSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvChannelList = Utils.findRequiredViewAsType(source, R.id.rv_channel_list, "field 'rvChannelList'", RecyclerView.class);
    target.rvAlbumList = Utils.findRequiredViewAsType(source, R.id.rv_album_list, "field 'rvAlbumList'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Prev, next and play-list have no activity field; only their listener is bound. The view is
    // kept here just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onClick'");
    ivPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_list, "method 'onClick'");
    ivPlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepWakeActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivPlay = null;
    target.ivSub = null;
    target.tvName = null;
    target.rvChannelList = null;
    target.rvAlbumList = null;
    target.ivBg = null;

    // Removing each listener drops the anonymous class's reference to the activity, so views that
    // outlive it do not keep it reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivSubView.setOnClickListener(null);
    ivSubView = null;
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPlayListView.setOnClickListener(null);
    ivPlayListView = null;
  }
}
