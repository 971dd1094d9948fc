/*
 * Attaches the eleven view fields of an order-status row holder to the views found by id under a
 * source view, and later drops them again. The constructor fills every field in one pass.
 * ButterKnife's required lookup throws when an id is absent or its view has another type, so a
 * bound holder never carries a null field. unbind releases the holder, nulls the same eleven
 * fields, and may run only once per binding.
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

public class OrderStatusAdapter$VideoHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private OrderStatusAdapter.VideoHolder target;

    @UiThread
    public OrderStatusAdapter$VideoHolder_ViewBinding(OrderStatusAdapter.VideoHolder target, View source) {
        this.target = target;

        // The quoted text only names the field in the error raised when the view cannot be found.
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        // Looked up as the custom rounded image view type, so the layout must use that class for
        // this id.
        target.ivAlbumPic = Utils.findRequiredViewAsType(source, R.id.iv_album_pic, "field 'ivAlbumPic'", CustomRoundAngleImageView.class);
        target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
        target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tvAlbumCount'", TextView.class);
        target.tvAlbumPrice = Utils.findRequiredViewAsType(source, R.id.tv_album_price, "field 'tvAlbumPrice'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
        target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
        target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
        target.tvBuyBtn = Utils.findRequiredViewAsType(source, R.id.tv_buy_btn, "field 'tvBuyBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStatusAdapter.VideoHolder target = this.target;
        // A second unbind on the same binding fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding forgets the holder before the fields are cleared, working through the local
        // copy taken above.
        this.target = null;

        target.tvOrderNumber = null;
        target.tvOrderType = null;
        target.ivAlbumPic = null;
        target.tvAlbumName = null;
        target.tvAlbumCount = null;
        target.tvAlbumPrice = null;
        target.tvPayWay = null;
        target.tvActualPayment = null;
        target.tvDiscounts = null;
        target.tvTotalPrices = null;
        target.tvBuyBtn = null;
    }
}
