/*
 * Binds the views of a SchoolPayStatusActivity with Butterknife. The constructor looks up each
 * required view under a root view and stores typed references in the activity's fields. Five text
 * tabs and the back icon each get a debouncing click listener, and every listener forwards to the
 * activity's one onClick, so that method must tell the clicks apart by view id. The click views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears everything; it may run only once, and a second call throws.
 */
package com.beldetro.yuerfm.shopin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lx.mview.RefreshLayout;
import com.beldetro.yuerfm.R;

public class SchoolPayStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been cleared.
   */
  private SchoolPayStatusActivity target;

  /**
   * Click views are held here as well as in the activity because unbind nulls the activity's
   * fields before it removes the listeners.
   */
  private View tvOrderAllView;

  private View tvWaitPaymentView;

  private View tvGroupBuyWaitView;

  private View tvGroupBuyFailView;

  private View tvCompPaymentView;

  private View ivBackView;

  @UiThread
  public SchoolPayStatusActivity_ViewBinding(SchoolPayStatusActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolPayStatusActivity_ViewBinding(final SchoolPayStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // goes into that error message; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_order_all, "field 'tv_order_all' and method 'onClick'");
    target.tv_order_all = Utils.castView(view, R.id.tv_order_all, "field 'tv_order_all'", TextView.class);
    tvOrderAllView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before calling doClick, so the
    // activity sees at most one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_payment, "field 'tv_wait_payment' and method 'onClick'");
    target.tv_wait_payment = Utils.castView(view, R.id.tv_wait_payment, "field 'tv_wait_payment'", TextView.class);
    tvWaitPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_buy_wait, "field 'tv_group_buy_wait' and method 'onClick'");
    target.tv_group_buy_wait = Utils.castView(view, R.id.tv_group_buy_wait, "field 'tv_group_buy_wait'", TextView.class);
    tvGroupBuyWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_buy_fail, "field 'tv_group_buy_fail' and method 'onClick'");
    target.tv_group_buy_fail = Utils.castView(view, R.id.tv_group_buy_fail, "field 'tv_group_buy_fail'", TextView.class);
    tvGroupBuyFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comp_payment, "field 'tv_comp_payment' and method 'onClick'");
    target.tv_comp_payment = Utils.castView(view, R.id.tv_comp_payment, "field 'tv_comp_payment'", TextView.class);
    tvCompPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no click handler, so a typed lookup is enough and this object keeps
    // no reference to them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ref_view, "field 'refreshLayout'", RefreshLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back icon is bound only for its click; the activity has no field for it, so ivBackView
    // is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    SchoolPayStatusActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_all = null;
    target.tv_wait_payment = null;
    target.tv_group_buy_wait = null;
    target.tv_group_buy_fail = null;
    target.tv_comp_payment = null;
    target.refreshLayout = null;
    target.rvOrderList = null;
    target.etSearch = null;

    // Removing the listeners stops each view from keeping the activity reachable through the
    // anonymous listener's captured target.
    tvOrderAllView.setOnClickListener(null);
    tvOrderAllView = null;
    tvWaitPaymentView.setOnClickListener(null);
    tvWaitPaymentView = null;
    tvGroupBuyWaitView.setOnClickListener(null);
    tvGroupBuyWaitView = null;
    tvGroupBuyFailView.setOnClickListener(null);
    tvGroupBuyFailView = null;
    tvCompPaymentView.setOnClickListener(null);
    tvCompPaymentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
