/*
 * Shows a list of purchase orders, one row per OrderStatusBean, each row drawn by VideoHolder from
 * item_pay_status_layout. setData reads the album part of the bean for cover, title and list
 * price. It then reads the pay part for paid amount, status and channel, and works out the
 * discount as list price minus paid amount. Status and channel text come from the PayUtils
 * singleton. The row's buy button stores the order's pay and album beans on that same singleton
 * before opening the payment screen, and tapping a row whose album still has an id opens the video
 * player for that album.
 */
package com.beldetro.yuerfm.shopin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.pay.PayUtils;
import com.beldetro.yuerfm.shopin.PaymentPopActivity;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.shopin.bean.AlbumPayBean;
import com.beldetro.yuerfm.shopin.bean.OrderStatusBean;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class OrderStatusAdapter extends VLDefaultAdapter<OrderStatusBean> {
    public OrderStatusAdapter(List<OrderStatusBean> data, final LayoutHelper layoutHelper, final int viewType) {
        super(data, layoutHelper, viewType);
    }

    @NonNull
    @Override
    public BaseHolder<OrderStatusBean> getHolder(@NonNull View view, int viewType) {
        // Every view type gets the same holder, since one layout serves all rows.
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder<OrderStatusBean> holder, int position) {
        // Only delegates; the row is filled in VideoHolder.setData through the base adapter.
        super.onBindViewHolder(holder, position);
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pay_status_layout;
    }

    public static class VideoHolder extends BaseHolder<OrderStatusBean> {
        /**
         * Kept to reach a Context for image loading, dp conversion and PayUtils, and to attach the
         * row click listener.
         */
        View itemView;

        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.iv_album_pic)
        CustomRoundAngleImageView ivAlbumPic;
        @BindView(R.id.tv_album_name)
        TextView tvAlbumName;
        @BindView(R.id.tv_album_count)
        TextView tvAlbumCount;
        @BindView(R.id.tv_album_price)
        TextView tvAlbumPrice;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;
        @BindView(R.id.tv_actual_payment)
        TextView tvActualPayment;
        @BindView(R.id.tv_discounts)
        TextView tvDiscounts;
        @BindView(R.id.tv_total_prices)
        TextView tvTotalPrices;
        @BindView(R.id.tv_buy_btn)
        TextView tvBuyBtn;
        public VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void setData(@NonNull OrderStatusBean data, int position) {
            //订单号
            TextUtils.setText(tvOrderNumber,"订单号："+data.getApp_pay_id());
            // List price as text. It stays "0.00" when the order has no album or the album has no
            // id, so such rows show a zero total.
            String actualPayment = "0.00";
            if (data.getAlbum() != null){
                TagAlbumBean albumBean = data.getAlbum();
                // An album object without an id is treated as off sale, the same as a missing
                // album.
                if (albumBean.getAlbum_id()!=null){
                    ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader().loadImage(itemView.getContext(), ImageConfigImpl.builder()
                            .imageRadius(ArmsUtils.dip2px(itemView.getContext(),10)).imageView(ivAlbumPic).url(albumBean.getAlbum_cover_origin_url()).placeholder(R.mipmap.icon_zhanwei).fallback(R.mipmap.icon_zhanwei).errorPic(R.mipmap.icon_zhanwei).build());
                    //专辑标题
                    TextUtils.setText(tvAlbumName,albumBean.getAlbum_name());
                    // The price stays a string here and is only parsed below when a pay record
                    // exists.
                    actualPayment = albumBean.getAlbum_price();
                    itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(v.getContext(), SchoolVideoPlayActivity.class);
                        intent.putExtra("album_id",albumBean.getAlbum_id());
                        ArmsUtils.startActivity(intent);
                    });
                }else {
                    ivAlbumPic.setImageResource(R.mipmap.icon_zhanwei);
                    //专辑标题
                    TextUtils.setText(tvAlbumName,"该专辑已下架");
                    // Clears any listener left from an earlier bind of this recycled row, so an
                    // off-sale row does nothing when tapped.
                    itemView.setOnClickListener(null);
                }


            } else {
                // An order without its album shows as off sale too.
                ivAlbumPic.setImageResource(R.mipmap.icon_zhanwei);
                TextUtils.setText(tvAlbumName,"该专辑已下架");
                itemView.setOnClickListener(null);
            }

            // Stays "0.00" when the paid amount exceeds the list price or when either amount fails
            // to parse.
            String discountFormat = "0.00";
            if (data.getPay() != null){
                AlbumPayBean albumPayBean = data.getPay();
                // Both parses throw on null or non-numeric text. The catch keeps the row binding
                // and leaves the discount at "0.00".
                try {
                    double actualPaymentD =  Double.parseDouble(actualPayment);

                    double payPrices = Double.parseDouble(albumPayBean.getApp_pay_money());
                    // Paying more than the list price gives no negative discount. With no album
                    // the list price is 0.00, so 0.00 listed and 10.00 paid show total ￥0.00,
                    // discount ￥0.00 and actual payment ￥10.00.
                    if (actualPaymentD>=payPrices){
                        // The exact decimal difference is truncated to whole cents rather than
                        // rounded, so 19.90 listed and 10.00 paid give 9.90. With 30.00 listed and
                        // 25.50 paid the discount is 4.50, and a difference of 1.239 gives 1.23.
                        double discount = BigDecimal.valueOf(actualPaymentD).subtract(BigDecimal.valueOf(payPrices)).setScale(2, RoundingMode.DOWN).doubleValue();

                        // The pattern forces two decimals, so a discount of 9.9 prints as "9.90"
                        // and 0 prints as "0.00".
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        discountFormat = decimalFormat.format(discount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //商铺价格
                TextUtils.setText(tvAlbumPrice,actualPayment);
                //总价

                TextUtils.setText(tvTotalPrices,"总价￥"+actualPayment);
                //优惠

                TextUtils.setText(tvDiscounts,"优惠￥"+discountFormat);
                //实付款
                String payMoney = "实付款￥"+albumPayBean.getApp_pay_money();
                // The paid amount is shown exactly as received from the pay bean, not reformatted.
                TextUtils.setText(tvActualPayment,payMoney);
                //订单状态
                TextUtils.setText(tvOrderType, PayUtils.getInstance(itemView.getContext()).getOrderStatus(albumPayBean.getApp_pay_status()));
                //订单支付方式
                TextUtils.setText(tvPayWay,PayUtils.getInstance(itemView.getContext()).getPayWay(albumPayBean.getApp_pay_channel()));
                //重新购买
                switch (albumPayBean.getApp_pay_status()){
                    // Statuses "1" and "3" hide the button, "0" offers to pay, and any other
                    // status offers to buy again.
                    case "1":
                    case "3":
                        tvBuyBtn.setVisibility(View.GONE);
                        break;
                    case "0":
                        tvBuyBtn.setVisibility(View.VISIBLE);
                        TextUtils.setText(tvBuyBtn,"去付款");
                        break;
                    default:
                        tvBuyBtn.setVisibility(View.VISIBLE);
                        TextUtils.setText(tvBuyBtn,"重新购买");
                        break;
                }
                // Set even when the button is hidden. On tap, the order's pay and album beans are
                // stored on the PayUtils instance first, then PaymentPopActivity is started.
                tvBuyBtn.setOnClickListener(v -> {
                    PayUtils.getInstance(v.getContext()).setAlbumPayBean(data.getPay());
                    PayUtils.getInstance(v.getContext()).setTagAlbumBean(data.getAlbum());
                    Intent intent = new Intent(v.getContext(), PaymentPopActivity.class);
                    ArmsUtils.startActivity(intent);
                });
            } else {
                // Without a payment record the row shows no amounts, status or pay way and no
                // button, so a recycled row keeps nothing of the previous order.
                TextUtils.setText(tvAlbumPrice, null);
                TextUtils.setText(tvTotalPrices, null);
                TextUtils.setText(tvDiscounts, null);
                TextUtils.setText(tvActualPayment, null);
                TextUtils.setText(tvOrderType, null);
                TextUtils.setText(tvPayWay, null);
                tvBuyBtn.setVisibility(View.GONE);
            }
        }
    }
}
