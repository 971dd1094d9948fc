/*
 * Wires a BuyRecordViewHoder's five TextView fields to views found by id in its row, and unbind
 * clears them later. The constructor must run with the row view before setData touches the fields.
 * unbind may run only once.
 */
package com.beldetro.yuerfm.me.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;

public class BuyRecordViewHoder_ViewBinding implements Unbinder {
  private BuyRecordViewHoder target;

  @UiThread
  public BuyRecordViewHoder_ViewBinding(BuyRecordViewHoder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, and
    // the quoted field name appears in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRecordViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of nulling the fields again.
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvPayStyle = null;
    target.tvPayStatus = null;
  }
}
