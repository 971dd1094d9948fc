/*
 * Connects a SchoolListActivity to the views in its layout. It also sends clicks from five of
 * those views to the activity's onClick, and unbind undoes all of it. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor looks up each view by
 * id, casts it where a typed field needs it, and stores it on the activity. It also keeps its own
 * reference to every view that gets a listener, so that unbind can later remove each listener.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.beldetro.yuerfm.shopin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.view.NoScrollViewPager;

public class SchoolListActivity_ViewBinding implements Unbinder {
  private SchoolListActivity target;

  /**
   * Holds the tv_guankan view only so that unbind can remove its click listener; the other view
   * fields below do the same for their own views.
   */
  private View view7f0804c3;

  private View view7f080575;

  private View view7f080526;

  private View view7f0801bb;

  private View view7f080573;

  @UiThread
  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolListActivity_ViewBinding(final SchoolListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view both fills a field and gets a listener, so it is fetched as a plain View first and
    // cast afterwards. The quoted text names the field and method in the exception thrown if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tvZongHe' and method 'onClick'");
    target.tvZongHe = Utils.castView(view, R.id.tv_zonghe, "field 'tvZongHe'", TextView.class);
    view7f080575 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before it calls
    // doClick, which then forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangxin, "field 'tvShangXin' and method 'onClick'");
    target.tvShangXin = Utils.castView(view, R.id.tv_shangxin, "field 'tvShangXin'", TextView.class);
    view7f080526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoLiang' and method 'onClick'");
    target.tvXiaoLiang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoLiang'", TextView.class);
    view7f080573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guankan, "field 'tvGuanKan' and method 'onClick'");
    target.tvGuanKan = Utils.castView(view, R.id.tv_guankan, "field 'tvGuanKan'", TextView.class);
    view7f0804c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four underline views are stored as plain View, so no cast is needed.
    target.vLineZongHe = Utils.findRequiredView(source, R.id.vline_zonghe, "field 'vLineZongHe'");
    target.vLineShangXin = Utils.findRequiredView(source, R.id.vline_shangxin, "field 'vLineShangXin'");
    target.vLineXiaoLiang = Utils.findRequiredView(source, R.id.vline_xiaoliang, "field 'vLineXiaoLiang'");
    target.vLineGuanKan = Utils.findRequiredView(source, R.id.vline_guankan, "field 'vLineGuanKan'");
    target.vpBody = Utils.findRequiredViewAsType(source, R.id.vp_body, "field 'vpBody'", NoScrollViewPager.class);
    target.rvAge = Utils.findRequiredViewAsType(source, R.id.rv_age, "field 'rvAge'", RecyclerView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    // iv_back has no field on the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801bb = view;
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
    SchoolListActivity target = this.target;
    // Catches a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvZongHe = null;
    target.tvShangXin = null;
    target.tvXiaoLiang = null;
    target.tvGuanKan = null;
    target.vLineZongHe = null;
    target.vLineShangXin = null;
    target.vLineXiaoLiang = null;
    target.vLineGuanKan = null;
    target.vpBody = null;
    target.rvAge = null;
    target.rvTag = null;

    // Removing each listener drops the anonymous listener's hold on the activity; the views are
    // then released from this binding.
    view7f080575.setOnClickListener(null);
    view7f080575 = null;
    view7f080526.setOnClickListener(null);
    view7f080526 = null;
    view7f080573.setOnClickListener(null);
    view7f080573 = null;
    view7f0804c3.setOnClickListener(null);
    view7f0804c3 = null;
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
  }
}
