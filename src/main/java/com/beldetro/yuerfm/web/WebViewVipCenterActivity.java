package com.beldetro.yuerfm.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.beldetro.yuerfm.me.BuyRecordActivity;

/**
 * The VIP centre page. Without a text and link of its own, the right-hand entry opens the VIP
 * purchase records.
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

    @Override
    protected void onRightClick() {
        if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_RIGHT_URL))) {
            startActivity(new Intent(this, BuyRecordActivity.class));
        } else {
            super.onRightClick();
        }
    }
}
