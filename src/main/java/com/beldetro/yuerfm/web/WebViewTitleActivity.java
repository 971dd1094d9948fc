package com.beldetro.yuerfm.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A web page whose title bar can step back through the page history and show a right-hand entry.
 * The entry shows rightText and opens rightUrl in a new page.
 */
public class WebViewTitleActivity extends WebViewActivity {
    protected static final String EXTRA_BACK_IN_PAGE = "back_in_page";
    protected static final String EXTRA_SHOW_RIGHT = "show_right";
    protected static final String EXTRA_RIGHT_TEXT = "right_text";
    protected static final String EXTRA_RIGHT_URL = "right_url";

    public static void startWebViewTitleActivity(Context context, String url, String title, boolean showTitle, boolean backInPage,
                                                 boolean showRight, String rightText, String rightUrl) {
        context.startActivity(intent(context, WebViewTitleActivity.class, url, title, showTitle, backInPage, showRight, rightText, rightUrl));
    }

    protected static Intent intent(Context context, Class<?> cls, String url, String title, boolean showTitle, boolean backInPage,
                                   boolean showRight, String rightText, String rightUrl) {
        return intent(context, cls, url, title, showTitle)
                .putExtra(EXTRA_BACK_IN_PAGE, backInPage)
                .putExtra(EXTRA_SHOW_RIGHT, showRight)
                .putExtra(EXTRA_RIGHT_TEXT, rightText)
                .putExtra(EXTRA_RIGHT_URL, rightUrl);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_RIGHT, false)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(getIntent().getStringExtra(EXTRA_RIGHT_TEXT));
            tvRight.setOnClickListener(v -> onRightClick());
        }
    }

    protected void onRightClick() {
        String rightUrl = getIntent().getStringExtra(EXTRA_RIGHT_URL);
        if (!TextUtils.isEmpty(rightUrl)) {
            startWebViewActivity(this, rightUrl, tvRight.getText().toString(), true);
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(EXTRA_BACK_IN_PAGE, false) && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
