/*
 * Opens the purchase-record screen on a backend prepared through MeTestSupport.start, with one
 * recorded VIP payment. It checks the first row's price, payment-method and status texts, then
 * checks that scrolling to the end adds exactly one no-more-data section.
 */
package com.beldetro.yuerfm.me;

import android.view.View;
import android.widget.TextView;

import com.lx.base.VLDefaultAdapter;
import com.beldetro.yuerfm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static com.beldetro.yuerfm.me.MeTestSupport.start;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BuyRecordActivityTest {

    @Test
    public void thePurchaseRecordsListThePaymentsAndEndWithNoMore() {
        // The payment is recorded before the activity is built, so the screen's first page request
        // already sees it.
        start("buy-records", false);
        // the data holds no VIP purchase: the one listed is the payment the test records
        BackendServer.addVipRecord("buy-records", "月卡会员", "18.00");
        BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();

        assertEquals("会员购买记录", records.tvText.getText().toString());
        // One section holds the single payment, and the count reaches 1 only after the first page
        // arrives on the main looper.
        waitFor(() -> records.delegateAdapter.getItemCount() == 1);
        View first = MeTestSupport.row(records, records.rvContent, 0);
        assertEquals("18.00元", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("微信支付", ((TextView) first.findViewById(R.id.tv_pay_style)).getText().toString());
        assertEquals("支付成功", ((TextView) first.findViewById(R.id.tv_pay_status)).getText().toString());

        // page 2 is empty: a "no more" row closes the list
        MeTestSupport.scrollToEnd(records, records.rvContent);
        // Loading the empty second page adds the no-more row as a second section, taking the count
        // from 1 to 2.
        waitFor(() -> records.delegateAdapter.getItemCount() == 2);
        assertEquals(R.layout.layout_no_more_data, ((VLDefaultAdapter<?>) records.delegateAdapter.findAdapterByIndex(1)).getLayoutId(0));
    }
}
