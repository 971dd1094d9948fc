/*
 * Edits the signed-in user's child profile. onCreate wires the views, limits the age picker to 0
 * through 12, and fills the form from the cached UserInfoManager record when that record has a
 * child id. save() checks the nickname, adds the three child fields to the common request
 * parameters and posts them, and on success broadcasts the refresh event and closes.
 */
package com.beldetro.yuerfm.child;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lx.EventBusManager;
import com.lx.component.AppComponent;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.http.DefaultTransformer;
import com.lx.utils.ArmsUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.me.api.MeService;
import com.beldetro.yuerfm.me.bean.request.BaseRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.utils.PackParamsUtils;

import java.util.Map;

/**
 * The signed-in user's child ("宝宝"): nickname, boy or girl, age. Saving sends the child to the
 * backend and asks for the user refresh (event 3001), so the Me header shows it.
 */
public class ChildActivity extends AppCompatActivity {
    private EditText etNickname;
    private RadioGroup rgGender;
    private NumberPicker npAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("宝宝信息");
        etNickname = findViewById(R.id.et_child_nickname);
        rgGender = findViewById(R.id.rg_child_gender);
        npAge = findViewById(R.id.np_child_age);
        npAge.setMinValue(0);
        npAge.setMaxValue(12);

        UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfoBean();
        UserInfoBean.Child child = userInfoBean == null ? null : userInfoBean.getChildren();
        // A null user, a null child or an empty child id means no child is saved yet, so the form
        // keeps its empty defaults.
        if (child != null && !TextUtils.isEmpty(child.getApp_user_child_id())) {
            etNickname.setText(child.getApp_user_child_nickname());
            // Only a stored gender of "1" checks boy; any other value, null included, checks girl.
            rgGender.check("1".equals(child.getApp_user_child_gender()) ? R.id.rb_boy : R.id.rb_girl);
            // The age is stored as a string and must parse as an int.
            npAge.setValue(Integer.parseInt(child.getApp_user_child_age()));
        }
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        String nickname = etNickname.getText().toString().trim();
        if (nickname.isEmpty()) {
            ArmsUtils.snackbarText("请输入宝宝昵称");
            return;
        }
        // Starts from the common request parameters so the child fields are sent along with them.
        Map<String, String> params = PackParamsUtils.getHash(new BaseRequest());
        params.put("app_user_child_nickname", nickname);
        // With no button checked, getCheckedRadioButtonId() returns -1, which is not rb_boy, so
        // "2" is sent.
        params.put("app_user_child_gender", rgGender.getCheckedRadioButtonId() == R.id.rb_boy ? "1" : "2");
        params.put("app_user_child_age", String.valueOf(npAge.getValue()));
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        appComponent.repositoryManager().obtainRetrofitService(MeService.class).saveChild(params)
                .compose(new DefaultTransformer<>())
                .subscribe(new ErrorHandleSubscriber<EmptyResponse>(appComponent.rxErrorHandler(), null, 0) {
                    @Override
                    public void onDataSuccess(EmptyResponse emptyResponse) {
                        EventBusManager.getInstance().post(3001);
                        finish();
                    }
                });
    }
}
