/*
 * Checks that WebViewActivity opens the URL it was started with under the given title, and that
 * the VIP centre screen's right-hand title entry opens the purchase records.
 */
package com.beldetro.yuerfm.web;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.BuyRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void startOpensTheUrlUnderItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        // The static starter builds the intent itself; the test then takes it from the
        // application's shadow and builds the activity from it.
        WebViewActivity.startWebViewActivity(app, "http://127.0.0.1:8086/web/business", "业务合作", true);
        Intent started = shadowOf(app).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();

        // The shadow WebView records the URL the activity loaded.
        assertEquals("http://127.0.0.1:8086/web/business", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("业务合作", ((TextView) activity.findViewById(R.id.tv_web_title)).getText().toString());
    }

    @Test
    public void vipCentreTitleEntryOpensThePurchaseRecords() {
        Application app = RuntimeEnvironment.getApplication();
        // The flags and empty strings are passed as they are; the test only needs the title entry
        // to exist.
        WebViewVipCenterActivity.startWebViewVipCenterActivity(app, "http://127.0.0.1:8086/web/vip-center", "VIP会员中心", true, false, true, "", "");
        WebViewVipCenterActivity activity = Robolectric.buildActivity(WebViewVipCenterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView entry = activity.findViewById(R.id.tv_web_right);

        entry.performClick();

        // The entry's label is checked after the click.
        assertEquals("购买记录", entry.getText().toString());
        // The click starts BuyRecordActivity.
        assertEquals(BuyRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
