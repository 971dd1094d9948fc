/*
 * Binds HomeBaseFragment's view fields to the views with the matching ids in the given layout.
 * Taps on the search box, the age selector and the load-error text are routed to the fragment's
 * onViewClicked. The constructor does every lookup at once, and Butterknife's Utils throws if a
 * required view is missing or has the wrong type. unbind undoes all of this: it clears the fields
 * and detaches the three listeners, and it may run only once per binding.
 */
package com.beldetro.yuerfm.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lx.mview.RefreshLayout;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.view.AutoVerticalScrollTextView;

public class HomeBaseFragment_ViewBinding implements Unbinder {
  private HomeBaseFragment target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so that unbind can
   * still reach them after it has nulled those fields.
   */
  private View view7f080224;

  private View view7f080223;

  private View view7f080227;

  @UiThread
  public HomeBaseFragment_ViewBinding(final HomeBaseFragment target, View source) {
    this.target = target;

    View view;
    target.clMainNavBg = Utils.findRequiredViewAsType(source, R.id.cl_main_nav_bg, "field 'clMainNavBg'", ConstraintLayout.class);
    target.titleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'titleHome'", RecyclerView.class);
    // The description string only feeds the error message when the lookup fails. The same view is
    // both stored in flSearch and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onViewClicked'");
    target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    view7f080224 = view;
    // All three listeners forward to the same onViewClicked with the tapped view as p0.
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is still
    // being handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", AutoVerticalScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sele_age, "field 'tvSeleAge' and method 'onViewClicked'");
    target.tvSeleAge = Utils.castView(view, R.id.tv_sele_age, "field 'tvSeleAge'", TextView.class);
    view7f080223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_error, "field 'tvLoadError' and method 'onViewClicked'");
    target.tvLoadError = Utils.castView(view, R.id.tv_load_error, "field 'tvLoadError'", TextView.class);
    view7f080227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // prlHome and rvContent get no listeners here, so unbind only has to null them.
    target.prlHome = Utils.findRequiredViewAsType(source, R.id.prl_home, "field 'prlHome'", RefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaseFragment target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMainNavBg = null;
    target.titleHome = null;
    target.flSearch = null;
    target.tvSearch = null;
    target.tvSeleAge = null;
    target.tvLoadError = null;
    target.prlHome = null;
    target.rvContent = null;

    // Listeners are removed through the saved views because the target's matching fields were
    // nulled just above.
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
    view7f080223.setOnClickListener(null);
    view7f080223 = null;
    view7f080227.setOnClickListener(null);
    view7f080227 = null;
  }
}
