/*
 * Attaches the seven view fields of a shop cell holder to views found by id under a source view,
 * and nulls them again on unbind. Required lookups throw when an id is absent or its view has
 * another type, so a bound holder has no null field. Field names and ids differ in places:
 * ivVideoPic uses iv_pic and tvName uses tv_title.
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

public class ShopListDoubleAdapter$VideoHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws.
     */
    private ShopListDoubleAdapter.VideoHolder target;

    @UiThread
    public ShopListDoubleAdapter$VideoHolder_ViewBinding(ShopListDoubleAdapter.VideoHolder target, View source) {
        this.target = target;

        // Must be the custom rounded image view class in the layout.
        target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivVideoPic'", CustomRoundAngleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
        target.tvSuTitle = Utils.findRequiredViewAsType(source, R.id.tv_su_title, "field 'tvSuTitle'", TextView.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_price_line, "field 'tvPriceLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopListDoubleAdapter.VideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideoPic = null;
        target.tvName = null;
        target.tvSuTitle = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.tvPrice = null;
        target.tvPriceLine = null;
    }
}
