/*
 * Fills the shared simple-info layout with the settings title and the version name. The sign-out
 * view is shown only when LoginManager reports a signed-in user.
 */
package com.beldetro.yuerfm.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lx.EventBusManager;
import com.lx.utils.DataHelper;
import com.lx.utils.DeviceUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.login.popwin.LoginManager;

/**
 * The settings page opened from the Me tab: its title, the app version and, while signed in, the
 * sign-out entry.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_info);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        ((TextView) findViewById(R.id.tv_info)).setText("当前版本 " + DeviceUtils.getVersionName(this));
        View tvLogout = findViewById(R.id.tv_logout);
        // Visibility is decided once in onCreate, so signing in or out while the page is open does
        // not change it.
        tvLogout.setVisibility(LoginManager.getInstance().isLogin(this) ? View.VISIBLE : View.GONE);
        tvLogout.setOnClickListener(v -> {
            // Sign-out writes empty strings over the stored token and app_user_id instead of
            // removing them. It then posts 3001 on the event bus and closes the page.
            DataHelper.setStringSF(this, "token", "");
            DataHelper.setStringSF(this, "app_user_id", "");
            EventBusManager.getInstance().post(3001);
            finish();
        });
    }
}
