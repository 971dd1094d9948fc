package com.beldetro.yuerfm.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lx.utils.DeviceUtils;
import com.beldetro.yuerfm.R;

/**
 * The settings page opened from the Me tab: its title and the app version.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_info);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        ((TextView) findViewById(R.id.tv_info)).setText("当前版本 " + DeviceUtils.getVersionName(this));
    }
}
