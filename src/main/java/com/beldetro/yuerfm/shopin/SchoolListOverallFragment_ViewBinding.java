/*
 * Finds the fragment's list and empty-state views under the given root view and stores them on the
 * fragment. unbind nulls both fields and may run only once.
 */
package com.beldetro.yuerfm.shopin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;

public class SchoolListOverallFragment_ViewBinding implements Unbinder {
  private SchoolListOverallFragment target;

  @UiThread
  public SchoolListOverallFragment_ViewBinding(SchoolListOverallFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the root, and the quoted text names the field
    // in that exception.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.clNoClass = Utils.findRequiredViewAsType(source, R.id.cl_no_class, "field 'clNoClass'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListOverallFragment target = this.target;
    // A repeat unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.clNoClass = null;
  }
}
