/*
 * Wires MainActivity's layout views into its fields and routes clicks on the four tab labels to
 * onTabClick, and unbind undoes all of it. The constructor looks each view up under the given root
 * and fails if one is missing or has the wrong type. It keeps the four clickable views so that
 * unbind can remove their listeners and drop every reference to the activity.
 */
package com.beldetro.yuerfm.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These four fields hold the tab views that got click listeners, in the order home, tv, school,
   * me, so unbind can detach them.
   */
  private View view7f0801b2;

  private View view7f0801b3;

  private View view7f0801ad;

  private View view7f0801b4;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if vp_body is missing or is not a NoScrollViewPager.
    target.vpBody = Utils.findRequiredViewAsType(source, R.id.vp_body, "field 'vpBody'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onTabClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    view7f0801b2 = view;
    // Debounced: a click that arrives before the main thread has handled the previous one is
    // dropped, so rapid taps select a tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tv, "field 'tvTv' and method 'onTabClick'");
    target.tvTv = Utils.castView(view, R.id.tv_tv, "field 'tvTv'", TextView.class);
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onTabClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onTabClick'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    view7f0801b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBody = null;
    target.tvHome = null;
    target.tvTv = null;
    target.tvSchool = null;
    target.tvMe = null;

    // The listeners capture target, so removing them lets the activity be collected once it is
    // gone.
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0801b4.setOnClickListener(null);
    view7f0801b4 = null;
  }
}
