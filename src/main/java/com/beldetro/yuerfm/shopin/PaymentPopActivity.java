/*
 * A full-screen pop-up that confirms an album purchase and drives the payment. onCreate registers
 * the activity with the `PayListenerUtils` singleton and reads the pending order and album from
 * `PayUtils`, then fills in the price, discount and order number. The buy button calls payPrePay,
 * which asks the server for order info and passes it to `PayUtils.pay`. The payment outcome comes
 * back through the `PayResultListener` callbacks. Success runs queryStatus, which closes the
 * pop-up once the server answers, while error or cancel close it at once. onDestroy unregisters
 * the listener.
 */
package com.beldetro.yuerfm.shopin;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lx.music.LogUtil;
import com.lx.net.http.DefaultTransformer;
import com.lx.utils.ArmsUtils;
import com.lx.utils.TextUtils;
import com.lx.utils.img.ImageConfigImpl;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.pay.PayListenerUtils;
import com.beldetro.yuerfm.pay.PayResultListener;
import com.beldetro.yuerfm.pay.PayService;
import com.beldetro.yuerfm.pay.PayUtils;
import com.beldetro.yuerfm.shopin.bean.AlbumPayBean;
import com.beldetro.yuerfm.shopin.bean.AlbumPrePayResponse;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;
import com.beldetro.yuerfm.view.CustomRoundAngleImageView;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class PaymentPopActivity extends Activity implements PayResultListener{
    private ConstraintLayout layout;
    private CustomRoundAngleImageView ivAlbumPic;
    private TextView tvAlbumName;
    private TextView tvAlbumPrice;
    private TextView tvActualPayment;
    private TextView tvDiscounts;
    private TextView tvOrderNumber;
    
    
    private TextView tvBuyBtn;
    /**
     * Amount to charge as text from the pay bean. It stays null when no pay bean is stored.
     */
    String payMoney;
    
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_payment_pop);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout = findViewById(R.id.pop_content);
            ivAlbumPic = findViewById(R.id.iv_album_pic);
            tvAlbumName = findViewById(R.id.tv_album_name);
            tvAlbumPrice = findViewById(R.id.tv_album_price);
            tvActualPayment = findViewById(R.id.tv_actual_payment);
            tvDiscounts = findViewById(R.id.tv_discounts);
            tvOrderNumber = findViewById(R.id.tv_order_number);
            // The empty click listener makes the content panel clickable so it consumes its
            // touches. Only touches outside it reach onTouchEvent and dismiss the pop-up.
            layout.setOnClickListener(view -> {
            });
            tvBuyBtn = findViewById(R.id.tv_buy_btn);
            PayListenerUtils.getInstance().addListener(this);
            AlbumPayBean payBean = PayUtils.getInstance(PaymentPopActivity.this).getAlbumPayBean();
            if (payBean != null) {
                TextUtils.setText(tvOrderNumber, "订单号：" +payBean.getApp_pay_id()  );
                payMoney = payBean.getApp_pay_money();
                // Channel 1 is always used here; the lambda captures payBean, so the id sent is
                // the one read when the screen opened.
                tvBuyBtn.setOnClickListener(view -> {
                    //调起支付
                    payPrePay(payBean.getApp_pay_id(), 1, payMoney);
                });

            }
            TagAlbumBean albumBean = PayUtils.getInstance(PaymentPopActivity.this).getTagAlbumBean();
            if (albumBean != null) {
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder()
                        .imageRadius(ArmsUtils.dip2px(this, 10))
                        .imageView(ivAlbumPic)
                        .url(albumBean.getAlbum_cover_origin_url())
                        .placeholder(R.mipmap.icon_zhanwei)
                        .fallback(R.mipmap.icon_zhanwei)
                        .errorPic(R.mipmap.icon_zhanwei)
                        .build());
                TextUtils.setText(tvAlbumName, albumBean.getAlbum_name());
                TextUtils.setText(tvAlbumPrice, albumBean.getAlbum_price());
                // Discount is list price minus amount paid, rounded to cents. For example, "19.9"
                // and "9.9" give round(10.0 × 100) / 100 = 10.0, shown as "10.00". If either value
                // fails to parse, including a null payMoney, the exception is caught and "0.00" is
                // shown.
                String bValue = "0.00";
                try {
                    double bprice = Double.parseDouble(albumBean.getAlbum_price());
                    double spayMoney = Double.parseDouble(payMoney);
                    bValue = new DecimalFormat("0.00").format(Math.round((bprice - spayMoney) * 100) / 100.00);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextUtils.setText(tvDiscounts, "优惠￥" + bValue);
                TextUtils.setText(tvActualPayment, "实付款￥" + payMoney);

            }
        }
    
        /**
         * Reached only for touches no view consumed, which means taps outside the clickable
         * content panel.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            finish();
            return true;
        }
    
    /**
     * Posts the order id, channel and total to the pre-pay endpoint. The server's pay id must be
     * stored in `PayListenerUtils` before pay() starts, so the later callbacks can be matched to
     * this order. A failed request shows the error message and leaves the pop-up open.
     */
    public void payPrePay(String orderId, final int app_pay_channel, String price) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("app_pay_id", orderId + "");
        map.put("app_pay_channel", app_pay_channel + "");
        map.put("total_price", price);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PayService.class)
                .payPre(map)
                .compose(new DefaultTransformer<AlbumPrePayResponse>())
                .subscribe(new Observer<AlbumPrePayResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AlbumPrePayResponse payResponse) {
                        PayListenerUtils.getInstance().setAppPayId(payResponse.getApp_pay_id());
                        PayUtils.getInstance(PaymentPopActivity.this).pay(app_pay_channel, payResponse.getOrder_info());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ArmsUtils.snackbarText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    
    @Override
    public void onPaySuccess(int app_pay_id) {
        LogUtil.e( "支付 onPaySuccess "+app_pay_id);
        queryStatus(1, app_pay_id);
        ArmsUtils.snackbarText("支付成功");
    }
    
    @Override
    public void onPayError(int app_pay_id) {
        LogUtil.e( "支付 onPayError "+app_pay_id);
        ArmsUtils.snackbarText("支付失败");
        finish();
    }
    
    @Override
    public void onPayCancel(int app_pay_id) {
        LogUtil.e( "支付 onPayCancel"+app_pay_id);
        ArmsUtils.snackbarText("支付取消");
        finish();
    }
    /**
     * Callback id 1 is sent as action_callback_id. Any response finishes the activity whatever its
     * content; a request error only shows a message and keeps the pop-up open.
     */
    public void queryStatus(int callId, int orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("action_callback_id", callId + "");
        map.put("app_pay_id", orderId + "");
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PayService.class)
                .payQueryStatus(map)
                .compose(new DefaultTransformer<>())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object payQueryResponse) {
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ArmsUtils.snackbarText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the singleton from calling back into a destroyed activity.
        PayListenerUtils.getInstance().removeListener(this);
    }
}
