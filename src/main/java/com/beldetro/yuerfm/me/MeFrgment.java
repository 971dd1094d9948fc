/*
 * A profile screen fragment that shows the signed-in user's name, gender icon, VIP state, child or
 * user avatar, an ad banner and a grid of menu entries. Dagger wiring runs first, then initData
 * adjusts the layout, registers with UserInfoManager and asks the presenter for ads. The presenter
 * answers through loadingAdBeanList. Profile views are refreshed only when the int event 3002
 * arrives on the event bus, and onResume can post 3001 when a stored token exists but the name
 * still reads "未登录". Each menu click is debounced, sometimes gated on login, and logged to
 * analytics.
 */
package com.beldetro.yuerfm.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lx.EventBusManager;
import com.lx.base.BaseFragment;
import com.lx.component.AppComponent;
import com.lx.music.LogUtil;
import com.lx.utils.ArmsUtils;
import com.lx.utils.DataHelper;
import com.lx.utils.DeviceUtils;
import com.umeng.analytics.MobclickAgent;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAdConfBean;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.audio_playback_record.AudioPlaybackRecordActivity;
import com.beldetro.yuerfm.audio_playback_record.VideoPlaybackRecordActivity;
import com.beldetro.yuerfm.child.ChildActivity;
import com.beldetro.yuerfm.constant.AppFun;
import com.beldetro.yuerfm.login.popwin.LoginManager;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.me.adapter.holder.MeAdHolderView;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.me.dagger.DaggerMeConmponent;
import com.beldetro.yuerfm.me.listener.OnChangeInfoListener;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.me.mvp.contract.MeContract;
import com.beldetro.yuerfm.me.mvp.presenter.MePresenter;
import com.beldetro.yuerfm.setting.SettingActivity;
import com.beldetro.yuerfm.shopin.SchoolPayStatusActivity;
import com.beldetro.yuerfm.utils.AppUtils;
import com.beldetro.yuerfm.utils.ClickUtils;
import com.beldetro.yuerfm.utils.SharedXmlUtil;
import com.beldetro.yuerfm.web.WebViewActivity;
import com.beldetro.yuerfm.web.WebViewTitleActivity;
import com.beldetro.yuerfm.web.WebViewVipCenterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class MeFrgment extends BaseFragment<MePresenter, MeContract.View> implements MeContract.View, OnChangeInfoListener {
    @BindView(R.id.iv_my_members_icon)
    ImageView ivSexIcon;
    @BindView(R.id.user_pic)
    ImageView ivUserPic;
    @BindView(R.id.iv_vip_flag)
    ImageView ivVipFlag;
    @BindView(R.id.ad_banner)
    ConvenientBanner adBanner;
    @BindView(R.id.add_baby)
    TextView tvAddBaby;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_vip_btn)
    TextView tvVipBtn;
    @BindView(R.id.tv_vip_state)
    TextView tvVipState;
    @BindView(R.id.tv_wait_payment)
    TextView tv_wait_payment;
    @BindView(R.id.tv_group_buy_wait)
    TextView tv_group_buy_wait;
    @BindView(R.id.tv_comp_payment)
    TextView tv_comp_payment;
    @BindView(R.id.tv_group_buy_fail)
    TextView tv_group_buy_fail;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Builds the screen's Dagger component from the host Activity (mContext must be an
        // Activity, or the cast throws), the app component and this fragment as the view, then
        // injects the presenter and view into this instance.
        DaggerMeConmponent.builder()
                .activity(((Activity) mContext))
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        int statuBarHeight = DeviceUtils.getStatuBarHeight(getContext());

        // Pushes the avatar down below the status bar: with a 63 px status bar the top margin
        // becomes 63 + 72 = 135 px. The layout params must be ConstraintLayout params, or the cast
        // fails.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivUserPic.getLayoutParams();
        layoutParams.topMargin = statuBarHeight + 72;
        ivUserPic.setLayoutParams(layoutParams);

        // Registered here and removed in onDestroy, so the manager holds this fragment only while
        // it exists.
        UserInfoManager.getInstance().registerOnChangeInfoListener(this);

        // Logged-in users keep the layout's default name text until event 3002 fills in the
        // profile.
        if (!LoginManager.getInstance().isLogin(getActivity())) {
            tvUserName.setText("未登录");
        }

        mPresenter.getAdList();

        // The flag defaults to true when nothing is stored, so the four order entries are hidden
        // unless "enable_show_video" was saved as false. The flag is read only once per initData.
        if (SharedXmlUtil.getInstance(mContext).read("enable_show_video", true)) {

            tv_wait_payment.setVisibility(View.GONE);
            tv_group_buy_wait.setVisibility(View.GONE);
            tv_comp_payment.setVisibility(View.GONE);
            tv_group_buy_fail.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls before views are bound. A name still showing the logged-out
        // label while a non-empty token is stored means the profile has not been loaded, so event
        // 3001 is posted.
        if (tvUserName != null && "未登录".equals(tvUserName.getText().toString())) {
            String token = DataHelper.getStringSF(getContext(), "token");
            if (token.length() > 0) {
                EventBusManager.getInstance().post(3001);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @OnClick({R.id.user_pic, R.id.tv_user_name, R.id.tv_vip_btn, R.id.add_baby, R.id.tv_play_list, R.id.tv_su_list, R.id.tv_su_list_down, R.id.tv_my_feedback, R.id.tv_my_coupon, R.id.tv_my_service, R.id.tv_my_copyright, R.id.tv_my_cooperation, R.id.tv_setting, R.id.tv_wait_payment, R.id.tv_comp_payment, R.id.tv_group_buy_wait, R.id.tv_group_buy_fail})
    public void onViewClicked(View view) {

        // Each case that logs analytics builds its own one-entry map under key "click_my_item" for
        // the "click_my" event.
        Map<String, Object> map ;
        // order type passed on: wait 0, complete 1, group wait 11, group fail 12
        int orderType = 0;
        switch (view.getId()) {
            // The order cases fall through on purpose, so each one adds its step to orderType
            // before reaching the shared launch code. Group fail gives 1, then 1 + 10 = 11, then
            // 12. Group wait gives 10, then 11. Complete gives 1. Wait keeps 0.
            case R.id.tv_group_buy_fail:
                //点击团购失败
                orderType = 1;
            case R.id.tv_group_buy_wait:
                //点击团购待成团
                orderType += 10;
            case R.id.tv_comp_payment:
                //点击已完成
                orderType++;
            case R.id.tv_wait_payment:
                //点击待支付
                if (!ClickUtils.isFastDoubleClick()) {
                    if (!LoginManager.getInstance().isLogin(((Activity) mContext))) {
                        LoginManager.getInstance().login(((Activity) mContext));
                    } else {
                        // SchoolPayStatusActivity receives the computed code as the int extra
                        // "order_type".
                        Intent intent = new Intent(mContext, SchoolPayStatusActivity.class).putExtra("order_type",orderType);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.user_pic:
                // Both branches log a different analytics label, so logged-out and logged-in
                // avatar taps can be told apart.
                if (!ClickUtils.isFastDoubleClick()) {
                    if (!LoginManager.getInstance().isLogin(((Activity) mContext))) {
                        LoginManager.getInstance().login(((Activity) mContext));
                        map = new HashMap<>();
                        map.put("click_my_item", "头像-未登录");
                        MobclickAgent.onEventObject(getContext(), "click_my", map);
                    } else {
                        Intent intent = new Intent(mContext, ChildActivity.class);
                        startActivity(intent);
                        map = new HashMap<>();
                        map.put("click_my_item", "头像-已登录-孩子信息");
                        MobclickAgent.onEventObject(getContext(), "click_my", map);
                    }
                }
                break;
            case R.id.tv_user_name:
                if (!ClickUtils.isFastDoubleClick()) {
                    // Logged-in taps on the name do nothing.
                    if (!LoginManager.getInstance().isLogin(((Activity) mContext))) {
                        LoginManager.getInstance().login(((Activity) mContext));
                        map = new HashMap<>();
                        map.put("click_my_item", "用户名-未登录");
                        MobclickAgent.onEventObject(getContext(), "click_my", map);
                    }
                }
                break;
            case R.id.tv_vip_btn:
                if (!ClickUtils.isFastDoubleClick()) {
                    if (!LoginManager.getInstance().isLogin(((Activity) mContext))) {
                        LoginManager.getInstance().login(((Activity) mContext));
                    } else {
                        // Only a logged-in user reaches the VIP center page. The analytics event
                        // is logged only on this path.
                        WebViewVipCenterActivity.startWebViewVipCenterActivity(mContext, AppFun.getOpenVipUrl(mContext), "VIP会员中心", true, false, true, "", "");
                        map = new HashMap<>();
                        map.put("click_my_item", "加入会员");
                        MobclickAgent.onEventObject(getContext(), "click_my", map);
                    }
                }
                break;
            case R.id.add_baby:
                if (!ClickUtils.isFastDoubleClick()) {
                    if (!LoginManager.getInstance().isLogin(((Activity) mContext))) {
                        LoginManager.getInstance().login(((Activity) mContext));
                        map = new HashMap<>();
                        map.put("click_my_item", "添加宝宝-未登录");
                        MobclickAgent.onEventObject(getContext(), "click_my", map);
                    } else {
                        Intent intent = new Intent(mContext, ChildActivity.class);
                        startActivity(intent);
                        map = new HashMap<>();
                        map.put("click_my_item", "添加宝宝-已登录-孩子信息");
                        MobclickAgent.onEventObject(getContext(), "click_my", map);
                    }
                }
                break;
            case R.id.tv_play_list:
                // Play history opens without a login check.
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), VideoPlaybackRecordActivity.class));
                    map = new HashMap<>();
                    map.put("click_my_item", "播放记录");
                    MobclickAgent.onEventObject(getContext(), "click_my", map);
                }

                break;
            case R.id.tv_su_list:
                if (!ClickUtils.isFastDoubleClick()) {
                    // Subscriptions need login. Analytics is logged only when the screen actually
                    // opens.
                    if (!LoginManager.getInstance().isLogin(((Activity) mContext))) {
                        LoginManager.getInstance().login(((Activity) mContext));
                    } else {
                        Intent     intent = new Intent(getActivity(), SubscribeActivity.class);
                        startActivity(intent);
                        map = new HashMap<>();
                        map.put("click_my_item", "我的订阅");
                        MobclickAgent.onEventObject(getContext(), "click_my", map);
                    }
                }
                break;
            case R.id.tv_su_list_down:
                if (!ClickUtils.isFastDoubleClick()) {
                    // Downloads reuse the audio playback record screen, switched by the boolean
                    // extra "isDown".
                    Intent intent = new Intent(getActivity(), AudioPlaybackRecordActivity.class);
                    intent.putExtra("isDown", true);
                    startActivity(intent);
                    map = new HashMap<>();
                    map.put("click_my_item", "我的下载");
                    MobclickAgent.onEventObject(getContext(), "click_my", map);
                }
                break;
            case R.id.tv_my_feedback:
                if (!ClickUtils.isFastDoubleClick()) {
                    LogUtil.e("clicktime", "mefragment startWebViewTitleActivity() " + System.currentTimeMillis());
                    WebViewTitleActivity.startWebViewTitleActivity(mContext, AppFun.getAdviceFeedbackUrl(mContext), "意见反馈", true, true, false, "", "");
                    map = new HashMap<>();
                    map.put("click_my_item", "帮助与反馈");
                    MobclickAgent.onEventObject(getContext(), "click_my", map);
                }
                break;
            case R.id.tv_my_cooperation:
                if (!ClickUtils.isFastDoubleClick()) {
                    WebViewActivity.startWebViewActivity(mContext, AppFun.getBusinessUrl(mContext), "业务合作", true);
                    map = new HashMap<>();
                    map.put("click_my_item", "业务合作");
                    MobclickAgent.onEventObject(getContext(), "click_my", map);
                }
                break;
            case R.id.tv_my_copyright:
                if (!ClickUtils.isFastDoubleClick()) {
                    WebViewActivity.startWebViewActivity(mContext, AppFun.getCopyRightAgreementUrl(mContext), "版权协议", true);
                    map = new HashMap<>();
                    map.put("click_my_item", "版权协议");
                    MobclickAgent.onEventObject(getContext(), "click_my", map);
                }
                break;
            case R.id.tv_my_coupon:
                if (!ClickUtils.isFastDoubleClick()) {
                    WebViewActivity.startWebViewActivity(mContext, AppFun.getCouponCenterUrl(mContext), "优惠券中心", true);
                    map = new HashMap<>();
                    map.put("click_my_item", "优惠券中心");
                    MobclickAgent.onEventObject(getContext(), "click_my", map);
                }
                break;
            case R.id.tv_my_service:
                if (!ClickUtils.isFastDoubleClick()) {
                    // The chat intent starts only when the client is installed and AppUtils finds
                    // the intent valid. If the client is missing, a snackbar is shown instead.
                    // Analytics is logged in every case.
                    if (AppUtils.isQQClientAvailable(mContext)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                        if (AppUtils.isValidIntent(mContext, intent)) {
                            startActivity(intent);
                        }
                    } else {
                        ArmsUtils.snackbarText("您未安装QQ,请先安装QQ");
                    }
                    map = new HashMap<>();
                    map.put("click_my_item", "联系客服_bottom");
                    MobclickAgent.onEventObject(getContext(), "click_my", map);
                }
                break;
            case R.id.tv_setting:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mContext, SettingActivity.class));
                    map = new HashMap<>();
                    map.put("click_my_item", "设置_bottom");
                    MobclickAgent.onEventObject(getContext(), "click_my", map);

                }
                break;
        }
    }


    /**
     * Receives int events from the bus. Only 3002 is handled, and the other values are ignored.
     */
    @Subscriber
    public void onEvent(int flag) {

        if (flag == 3002) {

            //获取用户的基本信息
            UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfoBean();


            // With no user bean, every profile view goes back to its logged-out default. The VIP
            // texts match those of a non-VIP user.
            if (userInfoBean == null) {
                tvUserName.setText("未登录");
                ivSexIcon.setVisibility(View.GONE);

                tvAddBaby.setText("添加宝宝");
                ivUserPic.setImageDrawable(null);

                tvVipBtn.setText("加入会员");
                tvVipState.setText("会员首月仅需1元");
                ivVipFlag.setVisibility(View.GONE);
            } else {
                tvUserName.setText(userInfoBean.getApp_user_nickname());

                ivSexIcon.setVisibility(View.VISIBLE);
                // Gender "1" selects one icon. Any other value, including null, selects the other.
                if ("1".equals(userInfoBean.getApp_user_gender())) {
                    ivSexIcon.setImageResource(R.mipmap.icon_sex_nan);
                } else {
                    ivSexIcon.setImageResource(R.mipmap.icon_sex_nv);
                }

                int isVip = userInfoBean.getIs_vip();
                // Only an is_vip value of 1 counts as VIP. The label then shows the membership end
                // time between "会员" and "到期".
                if (isVip == 1) {
                    tvVipBtn.setText("立即续费");
                    tvVipState.setText("会员" + (userInfoBean.getVip().getEnd_time()) + "到期");
                    ivVipFlag.setVisibility(View.VISIBLE);
                } else {
                    tvVipBtn.setText("加入会员");
                    tvVipState.setText("会员首月仅需1元");
                    ivVipFlag.setVisibility(View.GONE);
                }

                // When a child record exists, its avatar replaces the user's avatar. The child
                // label is written only when the child id is non-empty, otherwise tvAddBaby keeps
                // its previous text.
                UserInfoBean.Child children = userInfoBean.getChildren();
                if (children != null) {
                    String app_user_child_id = children.getApp_user_child_id();
                    String app_user_child_nickname = children.getApp_user_child_nickname();
                    String app_user_child_age = children.getApp_user_child_age();
                    String app_user_child_gender = children.getApp_user_child_gender();

                    if (!TextUtils.isEmpty(app_user_child_id)) {
                        String sex;
                        if ("1".equals(app_user_child_gender)) {
                            sex = "男孩";
                        } else {
                            sex = "女孩";
                        }
                        // For example, nickname "Mia", gender "1" and age "3" give "Mia 男孩 3岁".
                        tvAddBaby.setText(app_user_child_nickname + " " + sex + " " + app_user_child_age + "岁");
                    }

                    String app_user_child_avatar_url = children.getApp_user_child_avatar_url();
                    if (TextUtils.isEmpty(app_user_child_avatar_url)) {
                        ivUserPic.setImageDrawable(null);
                    } else {
                        // Glide loads the URL asynchronously and crops it to a circle before
                        // setting it on the avatar view.
                        Glide.with(mContext)
                                .load(app_user_child_avatar_url)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivUserPic);
                    }
                } else {
                    // With no child record, the label resets and the user's own avatar is shown
                    // instead.
                    tvAddBaby.setText("添加宝宝");

                    String app_user_avatar_url = userInfoBean.getApp_user_avatar_url();
                    if (TextUtils.isEmpty(app_user_avatar_url)) {
                        ivUserPic.setImageDrawable(null);
                    } else {
                        Glide.with(mContext)
                                .load(app_user_avatar_url)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivUserPic);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregistered before the superclass teardown, matching the registration in initData.
        UserInfoManager.getInstance().unregisterOnChangeInfoListener(this);
        super.onDestroy();
    }

    @Override
    public void updateInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void loadingAdBeanList(List<AudioAdConfBean.AdSecondList> adSecondLists) {
        // A null or empty list hides the banner entirely. Otherwise the banner pages through the
        // list with MeAdHolderView.
        if (adSecondLists != null && adSecondLists.size() > 0) {
            adBanner.setVisibility(View.VISIBLE);

            adBanner.setPages(MeAdHolderView::new, adSecondLists);
            adBanner.setPageIndicator(new int[]{R.drawable.home_point_unfocused, R.drawable.home_point_tag_focused});
            //设置循环播放
            adBanner.setCanLoop(true);
            //设置是否可以手动滑动
            adBanner.setManualPageable(true);
            // Each page change animates over 800 ms, and pages auto-advance every 4000 ms.
            adBanner.setScrollDuration(800);
            adBanner.startTurning(4000);
            // A tap rebuilds an ad bean from the tapped entry's parameter list. An "image" key
            // fills the icon URL from content_value_url, a "url" key fills the link from
            // content_value, and other keys are ignored. A later duplicate key overwrites an
            // earlier one.
            adBanner.setOnItemClickListener((int position) -> {

                AudioAdConfBean.AdSecondList adSecondList = adSecondLists.get(position);
                AudioAumdBean.AdBean adBean = new AudioAumdBean.AdBean();

                List<AudioAdConfBean.AdParamList> param_list = adSecondList.getParam_list();

                for (int i = 0; i < param_list.size(); i++) {
                    AudioAdConfBean.AdParamList adParamList = param_list.get(i);
                    String content_key = adParamList.getContent_key();

                    switch (content_key) {
                        case "image":
                            adBean.setIcon_url(adParamList.getContent_value_url());
                            break;
                        case "url":
                            adBean.setUrl(adParamList.getContent_value());
                            break;
                        default:
                            break;
                    }
                }

                // Opens the collected URL in a web view, passing the bean's title.
                WebViewActivity.startWebViewActivity(getContext(), adBean.getUrl(), adBean.getTitle(), true);

            });
        } else {
            adBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLookRecord(List<AlbumInfo> albumInfoBean) {

    }

    private void getLookRecord() {
    }
}
