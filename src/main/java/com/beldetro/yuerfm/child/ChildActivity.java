package com.beldetro.yuerfm.child;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.me.listener.UserInfoManager;

/**
 * The signed-in user's child ("宝宝") as UserInfoManager holds it: nickname, boy or girl, age.
 */
public class ChildActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_info);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("宝宝信息");

        UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfoBean();
        UserInfoBean.Child child = userInfoBean == null ? null : userInfoBean.getChildren();
        String info = "暂无宝宝信息";
        if (child != null && child.getApp_user_child_id() != null && !child.getApp_user_child_id().isEmpty()) {
            String sex = "1".equals(child.getApp_user_child_gender()) ? "男孩" : "女孩";
            info = child.getApp_user_child_nickname() + " " + sex + " " + child.getApp_user_child_age() + "岁";
        }
        ((TextView) findViewById(R.id.tv_info)).setText(info);
    }
}
