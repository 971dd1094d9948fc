package com.beldetro.yuerfm.web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * The VIP centre page. Its right-hand entry defaults to the VIP purchase records.
 */
public class WebViewVipCenterActivity extends WebViewTitleActivity {

    public static void startWebViewVipCenterActivity(Context context, String url, String title, boolean showTitle, boolean backInPage,
                                                     boolean showRight, String rightText, String rightUrl) {
        context.startActivity(intent(context, WebViewVipCenterActivity.class, url, title, showTitle, backInPage, showRight, rightText, rightUrl));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(tvRight.getText())) {
            tvRight.setText("购买记录");
        }
    }
}
