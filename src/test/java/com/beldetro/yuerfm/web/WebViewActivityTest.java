package com.beldetro.yuerfm.web;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.beldetro.yuerfm.R;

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
        WebViewActivity.startWebViewActivity(app, "http://127.0.0.1:8086/h5/business", "业务合作", true);
        Intent started = shadowOf(app).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();

        assertEquals("http://127.0.0.1:8086/h5/business", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("业务合作", ((TextView) activity.findViewById(R.id.tv_web_title)).getText().toString());
    }
}
