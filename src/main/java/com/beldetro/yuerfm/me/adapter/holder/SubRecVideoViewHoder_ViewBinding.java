/*
 * Assigns SubRecVideoViewHoder's five @BindView fields from the row view by id, and unbind clears
 * them again. The holder's setData relies on these assignments. The cover must resolve to a
 * CustomRoundAngleImageView, not a plain ImageView.
 */
package com.beldetro.yuerfm.me.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

public class SubRecVideoViewHoder_ViewBinding implements Unbinder {
  private SubRecVideoViewHoder target;

  @UiThread
  public SubRecVideoViewHoder_ViewBinding(SubRecVideoViewHoder target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is absent or the view has a different type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CustomRoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSuTitle = Utils.findRequiredViewAsType(source, R.id.tv_su_title, "field 'tvSuTitle'", TextView.class);
    target.tvAlbumNum = Utils.findRequiredViewAsType(source, R.id.tv_album_num, "field 'tvAlbumNum'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubRecVideoViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvSuTitle = null;
    target.tvAlbumNum = null;
    target.tvSubscribe = null;
  }
}
