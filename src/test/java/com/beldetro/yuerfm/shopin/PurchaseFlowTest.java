/*
 * Buys courses on the course player against the local backend, which stands in for billing. Each
 * test opens course 301, or 305 for the group price; the first tap without a session only asks for
 * sign-in. After sign-in, the tap creates an order and starts the payment popup, which popup()
 * launches by hand. PayUtils holds the current order and answers cancelled unless told to answer
 * paid. A listener registered next to the course page marks the backend order paid, so the orders
 * screen and the refreshed user both show the course as bought.
 */
package com.beldetro.yuerfm.shopin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.pay.PayListenerUtils;
import com.beldetro.yuerfm.pay.PayResultListener;
import com.beldetro.yuerfm.pay.PayUtils;
import com.beldetro.yuerfm.shopin.bean.AlbumPayBean;
import com.beldetro.yuerfm.tv.manager.VideoListManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static com.beldetro.yuerfm.home.HomeTestSupport.bind;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.idle;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static com.beldetro.yuerfm.home.HomeTestSupport.shows;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static com.beldetro.yuerfm.shopin.SchoolVideoPlayActivityTest.lessons;
import static com.beldetro.yuerfm.shopin.SchoolVideoPlayActivityTest.open;
import static com.beldetro.yuerfm.shopin.ShopTestSupport.order;
import static com.beldetro.yuerfm.shopin.ShopTestSupport.signInOnPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a course: the order, the payment popup and the billing stand-in's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {

    /**
     * The course page under test; set in setUp and replaced where a test opens another course.
     */
    private SchoolVideoPlayActivity course;

    @Before
    public void setUp() {
        ShopTestSupport.start();
        launch();
        course = open("301");
    }

    @After
    public void tearDown() {
        ShopTestSupport.finish();
    }

    /**
     * The payment popup the course page opened for its new order.
     */
    private PaymentPopActivity popup() {
        // The popup is started asynchronously once the order exists, so the test waits for the
        // start request before reading it.
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        Intent intent = shadowOf(course).getNextStartedActivity();
        assertEquals(PaymentPopActivity.class.getName(), intent.getComponent().getClassName());
        return launch(PaymentPopActivity.class, intent);
    }

    private static String text(PaymentPopActivity popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    @Test
    public void unitPriceBuyNeedsLoginAndEndsUnpaid() {
        click(course.findViewById(R.id.ll_unit_price));
        // A tap while signed out starts nothing; signing in through the popup comes first.
        assertNull(shadowOf(course).getNextStartedActivity());
        signInOnPopup();
        click(course.findViewById(R.id.ll_unit_price));

        PaymentPopActivity popup = popup();
        // The order the popup shows is the one PayUtils holds, so its id is checked against the
        // order number text.
        AlbumPayBean order = PayUtils.getInstance(popup).getAlbumPayBean();
        assertEquals("订单号：" + order.getApp_pay_id(), text(popup, R.id.tv_order_number));
        // Course 301 at unit price costs 99.00 with no discount.
        assertEquals("实付款￥99.00", text(popup, R.id.tv_actual_payment));
        assertEquals("优惠￥0.00", text(popup, R.id.tv_discounts));

        // Without answerPaidForTest the buy ends cancelled, the popup closes and the buy bar
        // stays.
        click(popup.findViewById(R.id.tv_buy_btn));
        waitFor(popup::isFinishing);
        assertTrue(shows(popup, "支付取消"));
        assertEquals(View.VISIBLE, course.mClBottom.getVisibility());

        // the order waits for payment
        SchoolPayStatusActivity orders = launch(SchoolPayStatusActivity.class, new Intent().putExtra("order_type", 0));
        waitFor(() -> shows(orders, "订单号：" + order.getApp_pay_id()));
        assertTrue(shows(orders, "去付款"));
        assertTrue(shows(orders, "待支付"));

        // the refreshed user's bought list does not hold an unpaid course
        waitFor(() -> UserInfoManager.getInstance().getUserInfoBean() != null);
        open("301");
        assertFalse(VideoListManager.getInstance().isBuyAlbum());
    }

    @Test
    public void groupBuyOrdersAtTheGroupPriceAndEndsUnpaid() {
        // Course 305 has a group price; the group buy dialog has to be confirmed before the popup
        // opens.
        course = open("305");
        click(course.findViewById(R.id.ll_group_price));
        signInOnPopup();
        click(course.findViewById(R.id.tv_go_group_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拼单成功", ((TextView) dialog.findViewById(R.id.tv_title_uwx)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));

        PaymentPopActivity popup = popup();
        // 66.60 listed minus 33.30 paid gives the 33.30 discount.
        assertEquals("实付款￥33.30", text(popup, R.id.tv_actual_payment));
        assertEquals("优惠￥33.30", text(popup, R.id.tv_discounts));
        click(popup.findViewById(R.id.tv_buy_btn));
        waitFor(popup::isFinishing);
        assertTrue(shows(popup, "支付取消"));
    }

    @Test
    public void aPaymentTheServiceConfirmsHidesTheBuyBarAndTheBoughtCoursePlays() {
        // the test stands in for the payment service: it answers paid and tells the backend first
        PayResultListener service = new PayResultListener() {
            @Override
            public void onPaySuccess(int appPayId) {
                BackendServer.markPaid(appPayId);
            }

            @Override
            public void onPayError(int appPayId) {
            }

            @Override
            public void onPayCancel(int appPayId) {
            }
        };
        // Removing and re-adding the course page after the service puts the service ahead of it in
        // the listener list.
        PayListenerUtils.getInstance().removeListener(course);
        PayListenerUtils.getInstance().addListener(service);
        PayListenerUtils.getInstance().addListener(course);
        // Makes the payment answer paid instead of cancelled, so onPaySuccess fires with the
        // order's id.
        PayUtils.answerPaidForTest(true);
        try {
            click(course.findViewById(R.id.ll_unit_price));
            signInOnPopup();
            click(course.findViewById(R.id.ll_unit_price));
            PaymentPopActivity popup = popup();
            click(popup.findViewById(R.id.tv_buy_btn));

            // A confirmed payment closes the popup and hides the course page's buy bar.
            waitFor(() -> popup.isFinishing() && course.mClBottom.getVisibility() == View.GONE);
            assertTrue(shows(popup, "支付成功"));
            assertEquals(View.GONE, course.mClGroupBuying.getVisibility());
        } finally {
            // The service is removed in finally so it never reaches later tests, even when an
            // assertion fails.
            PayListenerUtils.getInstance().removeListener(service);
        }
        // order_type 1 lists paid orders, and the marked order shows there as paid.
        SchoolPayStatusActivity orders = launch(SchoolPayStatusActivity.class, new Intent().putExtra("order_type", 1));
        waitFor(() -> shows(orders, "支付成功"));

        // the user refreshed after the payment (event 3001) has bought the course: reopened, it plays every lesson
        waitFor(() -> UserInfoManager.getInstance().getUserInfoBean().getBuy_album_id_list().contains("301"));
        SchoolVideoPlayActivity again = open("301");
        assertTrue(VideoListManager.getInstance().isBuyAlbum());
        assertEquals(View.GONE, again.mClBottom.getVisibility());
        // Tapping lesson 2 makes it current, which only a bought course allows here.
        click(bind(lessons(again).getAdapter(), lessons(again), 2));
        assertEquals(2, VideoListManager.getInstance().getCurrentPos());
    }

    @Test
    public void aFailedPrePayShowsTheReasonAndKeepsThePopup() {
        // An order for 302 that the backend already holds as paid.
        int paid = order("302", 1);
        BackendServer.markPaid(paid);
        // The popup shows whatever order PayUtils holds, so a bean built by hand with that id and
        // amount stands for it.
        AlbumPayBean payBean = new AlbumPayBean();
        payBean.setApp_pay_id(paid + "");
        payBean.setApp_pay_money("49.90");
        PayUtils.getInstance(course).setAlbumPayBean(payBean);
        PaymentPopActivity popup = launch(PaymentPopActivity.class, null);

        click(popup.findViewById(R.id.tv_buy_btn));
        // The backend rejects the pre-pay with its reason, which the popup shows as a notice.
        waitFor(() -> shows(popup, "订单已支付"));
        idle();
        // After the looper drains the popup is still open, so the user can see the reason and try
        // again.
        assertFalse(popup.isFinishing());
    }
}
