/*
 * A lazily created singleton that keeps the album and order beans between screens. It turns a pay
 * call into a result posted through PayListenerUtils and maps status and channel codes to display
 * text. pay does not use its channel or order text: the outcome follows only the flag set by
 * answerPaidForTest, which is cancel by default.
 */
package com.beldetro.yuerfm.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import com.beldetro.yuerfm.shopin.bean.AlbumPayBean;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;

/**
 * Hands the order and album beans to PaymentPopActivity and starts a payment. The payment service
 * is not part of this build: its stand-in answers every payment as cancelled, so nothing is ever
 * paid unless a test asks for it.
 */
public class PayUtils {
    private static PayUtils instance;
    /**
     * Because this flag is static, a test that sets it affects every later pay call, on any
     * instance, until it is set again.
     */
    private static boolean answerPaid;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlbumPayBean albumPayBean;
    private TagAlbumBean tagAlbumBean;

    /**
     * The Handler field is bound to the main looper, so results land on the main thread whichever
     * thread creates the instance.
     */
    public static synchronized PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    public AlbumPayBean getAlbumPayBean() {
        return albumPayBean;
    }

    public void setAlbumPayBean(AlbumPayBean albumPayBean) {
        this.albumPayBean = albumPayBean;
    }

    public TagAlbumBean getTagAlbumBean() {
        return tagAlbumBean;
    }

    public void setTagAlbumBean(TagAlbumBean tagAlbumBean) {
        this.tagAlbumBean = tagAlbumBean;
    }

    /**
     * The answer comes back on the main thread through PayListenerUtils, as an SDK callback would.
     */
    public void pay(int payChannel, String orderInfo) {
        // Posting instead of notifying directly means listeners hear the result only after pay has
        // returned. A caller can therefore still register its listener or call setAppPayId just
        // after pay and be notified with that id.
        handler.post(() -> {
            if (answerPaid) {
                PayListenerUtils.getInstance().notifySuccess();
            } else {
                PayListenerUtils.getInstance().notifyCancel();
            }
        });
    }

    @VisibleForTesting
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * "1" paid, "0" waiting, "3" cancelled, "11" paid and waiting for the group, "12" group failed,
     * anything else failed.
     */
    public String getOrderStatus(String app_pay_status) {
        if (app_pay_status == null) {
            return "支付失败";
        }
        switch (app_pay_status) {
            case "1":
                return "支付成功";
            case "0":
                return "待支付";
            case "3":
                return "支付取消";
            case "11":
                return "待成团";
            case "12":
                return "拼团失败";
            default:
                return "支付失败";
        }
    }

    /**
     * Any other code, null included, gives an empty string; equals is called on the literal, so a
     * null argument does not throw.
     */
    public String getPayWay(String app_pay_channel) {
        if ("1".equals(app_pay_channel)) {
            return "微信支付";
        }
        if ("2".equals(app_pay_channel)) {
            return "支付宝支付";
        }
        return "";
    }
}
