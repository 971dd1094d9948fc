/*
 * Binds ShopinFrgment's seven view fields to views found under a given root, and routes clicks on
 * the home icon, the stage label and the search frame to the fragment's onViewClicked. Unlike an
 * activity binding, there is only a constructor that takes the source view, so the caller must
 * supply the fragment's inflated root. Every lookup is required, so a missing id fails during
 * construction. unbind clears the fields and removes all three listeners, and may run only once.
 */
package com.beldetro.yuerfm.shopin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lx.mview.RefreshLayout;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.view.AutoVerticalScrollTextView;

public class ShopinFrgment_ViewBinding implements Unbinder {
  private ShopinFrgment target;

  /**
   * Kept so unbind can detach the listener from the same view that received it.
   */
  private View ivHomeIconView;

  private View tvSeleSearchView;

  private View flSearchView;

  /**
   * Must run on the UI thread with a source view that already contains every id looked up below.
   */
  @UiThread
  public ShopinFrgment_ViewBinding(final ShopinFrgment target, View source) {
    this.target = target;

    View view;
    // A missing iv_home_icon throws IllegalStateException naming both the field and onViewClicked,
    // since the id serves both.
    view = Utils.findRequiredView(source, R.id.iv_home_icon, "field 'ivHomeIcon' and method 'onViewClicked'");
    target.ivHomeIcon = Utils.castView(view, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    ivHomeIconView = view;
    // Debounced clicks pass the tapped view to onViewClicked, which selects its action from the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sele_search, "field 'tvSeleSearch' and method 'onViewClicked'");
    target.tvSeleSearch = Utils.castView(view, R.id.tv_sele_search, "field 'tvSeleSearch'", TextView.class);
    tvSeleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSearch and titleHome get no listener here; their behaviour is set up by the fragment and
    // presenter.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", AutoVerticalScrollTextView.class);
    target.titleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'titleHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'fl_search' and method 'onViewClicked'");
    target.fl_search = Utils.castView(view, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prlHome = Utils.findRequiredViewAsType(source, R.id.prl_home, "field 'prlHome'", RefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopinFrgment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from referring to views of a destroyed layout.
    target.ivHomeIcon = null;
    target.tvSeleSearch = null;
    target.tvSearch = null;
    target.titleHome = null;
    target.fl_search = null;
    target.prlHome = null;
    target.rvContent = null;

    // Removing the listeners releases the anonymous classes that capture the fragment, so these
    // views no longer keep it reachable.
    ivHomeIconView.setOnClickListener(null);
    ivHomeIconView = null;
    tvSeleSearchView.setOnClickListener(null);
    tvSeleSearchView = null;
    flSearchView.setOnClickListener(null);
    flSearchView = null;
  }
}
