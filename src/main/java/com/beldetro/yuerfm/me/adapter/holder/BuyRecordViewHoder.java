/*
 * Fills one purchase-record row from an OrderInfo: title, time, price with a currency suffix,
 * payment method and a status label. BuyRecordViewHoder_ViewBinding assigns the TextView fields
 * from the ids named in @BindView.
 */
package com.beldetro.yuerfm.me.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lx.base.BaseHolder;
import com.lx.utils.TextUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.bean.response.OrderInfo;

public class BuyRecordViewHoder extends BaseHolder<OrderInfo> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;


    public BuyRecordViewHoder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(@NonNull OrderInfo data, int position) {
        tvName.setText(data.pay_title);
        tvDate.setText(data.pay_time);
        // Appends the yuan suffix, so a pay_money of 25 shows as 25元.
        tvPrice.setText(data.pay_money + "元");
        tvPayStyle.setText(data.pay_type);
        // Codes "1", "0" and "3" map to succeeded, pending and cancelled, and every other code,
        // such as "2", shows the failed label. A switch on a null String throws
        // NullPointerException, so app_pay_status must be set.
        switch (data.app_pay_status) {
            case "1":
                TextUtils.setText(tvPayStatus, "支付成功");
                break;
            case "0":
                TextUtils.setText(tvPayStatus, "待支付");
                break;
            case "3":
                TextUtils.setText(tvPayStatus, "支付取消");
                break;
            default:
                TextUtils.setText(tvPayStatus, "支付失败");
                break;
        }
    }
}
