/*
 * Tests the course orders screen against the local backend. The test creates orders with
 * ShopTestSupport.order, marks some paid, and opens the screen on an order_type. The screen puts a
 * status section into a delegate adapter, or a notice with recommendations when there is no order.
 * orders and reload wait on that section: -1 means there is no section, and a reload counts only
 * once a new section object replaces the old one. Tabs, search, pull to refresh and scrolling to
 * the end each reload or extend the list.
 */
package com.beldetro.yuerfm.shopin;

import com.beldetro.yuerfm.home.HomeTestSupport;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.pay.PayUtils;
import com.beldetro.yuerfm.shopin.adapter.OrderRecommendAdapter;
import com.beldetro.yuerfm.shopin.adapter.OrderStatusAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.beldetro.yuerfm.home.HomeTestSupport.bind;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static com.beldetro.yuerfm.home.HomeTestSupport.nextStarted;
import static com.beldetro.yuerfm.home.HomeTestSupport.sections;
import static com.beldetro.yuerfm.home.HomeTestSupport.shows;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static com.beldetro.yuerfm.shopin.ShopTestSupport.order;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SchoolPayStatusActivityTest {

    private SchoolPayStatusActivity activity;

    @Before
    public void setUp() {
        ShopTestSupport.start();
    }

    @After
    public void tearDown() {
        ShopTestSupport.finish();
    }

    private DelegateAdapter list() {
        return (DelegateAdapter) activity.rvOrderList.getAdapter();
    }

    private int orders() {
        // Returns -1 when there is no status section, so "no section" is never mistaken for an
        // empty one.
        return sections(list(), OrderStatusAdapter.class).isEmpty() ? -1 : sections(list(), OrderStatusAdapter.class).get(0).getItemCount();
    }

    private void showing(int count) {
        waitFor(() -> orders() == count);
    }

    /**
     * Runs the action and waits for a new first page of count orders.
     */
    private void reload(Runnable action, int count) {
        // Keeps the current section so that the wait accepts only a new first page, not the old
        // page with a matching count.
        Object before = sections(list(), OrderStatusAdapter.class).get(0);
        action.run();
        waitFor(() -> orders() == count && sections(list(), OrderStatusAdapter.class).get(0) != before);
    }

    private void open(int orderType) {
        activity = launch(SchoolPayStatusActivity.class, new Intent().putExtra("order_type", orderType));
    }

    private View row(int position) {
        // Binds a row of the status section at that position, whether or not it is on screen.
        return bind(sections(list(), OrderStatusAdapter.class).get(0), activity.rvOrderList, position);
    }

    private void loadMore() {
        // A fixed 1080 by 1920 layout followed by a very large scroll reaches the bottom and
        // triggers load-more.
        activity.rvOrderList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rvOrderList.layout(0, 0, 1080, 1920);
        activity.rvOrderList.scrollBy(0, 100000);
    }

    @Test
    public void statusTabsSearchRefreshAndPaging() {
        // 20 unpaid orders plus two paid ones make 22, so the first page holds 20 and the next
        // page adds 2.
        for (int i = 0; i < 20; i++) {
            order("302", 1);
        }
        BackendServer.markPaid(order("303", 1));
        BackendServer.markPaid(order("305", 2));
        open(-1);
        showing(20);
        loadMore();
        showing(22);
        loadMore();
        // An empty third page adds a second section after the list while the order count stays at
        // 22.
        waitFor(() -> sections(list(), Object.class).size() == 2);
        assertEquals(22, orders());

        // The completed payment tab shows only the paid 303 order, with no buy button.
        reload(() -> click(activity.tv_comp_payment), 1);
        assertEquals("支付成功", ((TextView) row(0).findViewById(R.id.tv_order_type)).getText().toString());
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_buy_btn).getVisibility());
        // The waiting-for-group tab shows the paid group order for 305, with a rebuy button.
        reload(() -> click(activity.tv_group_buy_wait), 1);
        assertEquals("待成团", ((TextView) row(0).findViewById(R.id.tv_order_type)).getText().toString());
        assertEquals("重新购买", ((TextView) row(0).findViewById(R.id.tv_buy_btn)).getText().toString());
        // 66.60 listed, 33.30 paid for the group
        assertEquals("优惠￥33.30", ((TextView) row(0).findViewById(R.id.tv_discounts)).getText().toString());

        // The search text is set before the all tab is tapped, so that reload filters by name down
        // to one order.
        activity.etSearch.setText("英语");
        reload(() -> click(activity.tv_order_all), 1);
        assertEquals("英语启蒙 30 讲", ((TextView) row(0).findViewById(R.id.tv_album_name)).getText().toString());
        activity.etSearch.setText("");
        // Clearing the text and searching lists all orders again, starting from the first page of
        // 20.
        reload(() -> activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH), 20);
        reload(() -> HomeTestSupport.pull(activity.refreshLayout, 1000), 20);
    }

    @Test
    public void aRowOpensItsCourseAndToPayOpensThePaymentPopup() {
        // One unpaid order for 302 at 49.90.
        order("302", 1);
        open(0);
        showing(1);
        View row = row(0);
        assertEquals("待支付", ((TextView) row.findViewById(R.id.tv_order_type)).getText().toString());
        assertEquals("实付款￥49.90", ((TextView) row.findViewById(R.id.tv_actual_payment)).getText().toString());

        click(row);
        Intent intent = nextStarted();
        assertEquals(SchoolVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("302", intent.getStringExtra("album_id"));

        // The pay button puts the row's album and its unpaid order, status "0", into PayUtils
        // before the popup starts.
        click(row.findViewById(R.id.tv_buy_btn));
        assertEquals(PaymentPopActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("302", PayUtils.getInstance(activity).getTagAlbumBean().getAlbum_id());
        assertEquals("0", PayUtils.getInstance(activity).getAlbumPayBean().getApp_pay_status());
    }

    @Test
    public void noOrderShowsTheNoticeAndRecommendations() {
        // No order matches this order_type, so the screen shows the notice and recommendations
        // instead of a status section.
        open(12);
        waitFor(() -> shows(activity, "暂无该类型订单信息") && !sections(list(), OrderRecommendAdapter.class).isEmpty());
        assertEquals(-1, orders());
        click(bind(sections(list(), OrderRecommendAdapter.class).get(0), activity.rvOrderList, 0));
        assertEquals(SchoolVideoPlayActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
