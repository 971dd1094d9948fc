/*
 * ButterKnife binding that looks up the fragment's four views in the given root and assigns them
 * to its fields. unbind clears those fields and may run only once per binding.
 */
package com.beldetro.yuerfm.shopin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.web.CustomWebView;

public class SchoolVideoListFragment_ViewBinding implements Unbinder {
  private SchoolVideoListFragment target;

  @UiThread
  public SchoolVideoListFragment_ViewBinding(SchoolVideoListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all four ids.
    target.mRvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvVideoList'", RecyclerView.class);
    target.mLlDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'mLlDes'", LinearLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvDetails'", TextView.class);
    target.webViewDes = Utils.findRequiredViewAsType(source, R.id.web_view_des, "field 'webViewDes'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolVideoListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields keeps this binding from holding the
    // fragment.
    this.target = null;

    // After this the fragment's view fields are null, which its own null checks on these fields
    // allow for.
    target.mRvVideoList = null;
    target.mLlDes = null;
    target.tvDetails = null;
    target.webViewDes = null;
  }
}
