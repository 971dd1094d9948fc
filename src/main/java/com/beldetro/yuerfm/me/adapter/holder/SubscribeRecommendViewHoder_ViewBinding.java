/*
 * Links the holder's bound fields to views in its row layout. The constructor finds each view by
 * resource ID, casts it to the field's type and stores it on the holder. ButterKnife's lookup
 * fails with an error naming the field if an ID is missing. unbind nulls every field and detaches
 * the holder.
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

public class SubscribeRecommendViewHoder_ViewBinding implements Unbinder {
  private SubscribeRecommendViewHoder target;

  @UiThread
  public SubscribeRecommendViewHoder_ViewBinding(SubscribeRecommendViewHoder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSuTitle = Utils.findRequiredViewAsType(source, R.id.tv_su_title, "field 'tvSuTitle'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvAudioCount = Utils.findRequiredViewAsType(source, R.id.tv_audio_count, "field 'tvAudioCount'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeRecommendViewHoder target = this.target;
    // A second unbind call fails here, because the reference below is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance can't be reused once unbinding begins.
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvSuTitle = null;
    target.tvPlayCount = null;
    target.tvAudioCount = null;
    target.tvSubscribe = null;
    target.iv_vip = null;
  }
}
