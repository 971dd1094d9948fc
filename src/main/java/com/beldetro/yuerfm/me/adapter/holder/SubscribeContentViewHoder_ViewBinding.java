/*
 * Looks up seven views of a subscribed-album row by id and stores them in
 * SubscribeContentViewHoder's fields, including the VIP badge, the function icon and the function
 * text. unbind clears all of them once. Calling it again throws, because the target has already
 * been released.
 */
package com.beldetro.yuerfm.me.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;

public class SubscribeContentViewHoder_ViewBinding implements Unbinder {
  private SubscribeContentViewHoder target;

  @UiThread
  public SubscribeContentViewHoder_ViewBinding(SubscribeContentViewHoder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the row lacks the id or holds another
    // view type, so the layout and the field types must stay in step.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSuTitle = Utils.findRequiredViewAsType(source, R.id.tv_su_title, "field 'tvSuTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'ivFunction'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeContentViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets a repeated unbind be detected as an error.
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvSuTitle = null;
    target.tvDate = null;
    target.ivFunction = null;
    target.iv_vip = null;
    target.tvFunction = null;
  }
}
