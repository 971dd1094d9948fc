/*
 * Butter Knife binding that fills the five view fields of OrderRecommendAdapter.VideoHolder from a
 * row's view and clears them again. The constructor looks up each view by id and type and fails if
 * a view is missing or of the wrong class. unbind nulls the same fields and may succeed only once
 * per binding.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

public class OrderRecommendAdapter$VideoHolder_ViewBinding implements Unbinder {
  private OrderRecommendAdapter.VideoHolder target;

  @UiThread
  public OrderRecommendAdapter$VideoHolder_ViewBinding(OrderRecommendAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.ivAlbumPic = Utils.findRequiredViewAsType(source, R.id.iv_album_pic, "field 'ivAlbumPic'", CustomRoundAngleImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tvAlbumCount'", TextView.class);
    target.tvAlbumDescription = Utils.findRequiredViewAsType(source, R.id.tv_album_description, "field 'tvAlbumDescription'", TextView.class);
    target.tvAlbumPlay = Utils.findRequiredViewAsType(source, R.id.tv_album_play, "field 'tvAlbumPlay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecommendAdapter.VideoHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumPic = null;
    target.tvAlbumName = null;
    target.tvAlbumCount = null;
    target.tvAlbumDescription = null;
    target.tvAlbumPlay = null;
  }
}
