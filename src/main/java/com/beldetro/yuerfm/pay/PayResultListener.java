/*
 * A paying screen registers these callbacks with PayListenerUtils to learn how the payment ended.
 */
package com.beldetro.yuerfm.pay;

/**
 * Payment outcome; the int is the app pay id stored in PayListenerUtils.
 */
public interface PayResultListener {
    void onPaySuccess(int app_pay_id);

    void onPayError(int app_pay_id);

    void onPayCancel(int app_pay_id);
}
