package com.beldetro.yuerfm.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beldetro.yuerfm.R;

/**
 * Shows one web page under a title bar with the given title.
 */
public class WebViewActivity extends AppCompatActivity {
    protected static final String EXTRA_URL = "url";
    protected static final String EXTRA_TITLE = "title";
    protected static final String EXTRA_SHOW_TITLE = "show_title";

    protected CustomWebView webView;
    protected TextView tvRight;

    public static void startWebViewActivity(Context context, String url, String title, boolean showTitle) {
        context.startActivity(intent(context, WebViewActivity.class, url, title, showTitle));
    }

    protected static Intent intent(Context context, Class<?> cls, String url, String title, boolean showTitle) {
        Intent intent = new Intent(context, cls)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SHOW_TITLE, showTitle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        findViewById(R.id.rl_web_title).setVisibility(intent.getBooleanExtra(EXTRA_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_web_title)).setText(intent.getStringExtra(EXTRA_TITLE));
        findViewById(R.id.tv_web_back).setOnClickListener(v -> onBackPressed());
        tvRight = findViewById(R.id.tv_web_right);
        webView = findViewById(R.id.web_view);
        String url = intent.getStringExtra(EXTRA_URL);
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
