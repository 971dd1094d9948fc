/*
 * Drives the main screen. At start it asks the model for the global config, and whether that
 * succeeds or fails, it then attaches the tab adapter to the pager and refreshes the user. A user
 * refresh stores the fetched profile in UserInfoManager, or clears it when no one is signed in;
 * the clear path and a successful fetch both post 3002 on the event bus. The injected fragments,
 * list and adapter are the component's single instances, and both requests are bound to the view's
 * lifecycle.
 */
package com.beldetro.yuerfm.main.mvp.presenter;

import com.lx.EventBusManager;
import com.lx.base.BaseFragment;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.RxLifecycleUtils;
import com.beldetro.yuerfm.constant.AppConstants;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.home.bean.GlobalConfigBean;
import com.beldetro.yuerfm.login.popwin.LoginManager;
import com.beldetro.yuerfm.main.HomeSeleFragmet;
import com.beldetro.yuerfm.main.bean.UserInfoBean;
import com.beldetro.yuerfm.main.mvp.contract.MainContract;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.me.listener.UserInfoManager;
import com.beldetro.yuerfm.shopin.ShopinFrgment;
import com.beldetro.yuerfm.tv.TvFrgment;
import com.beldetro.yuerfm.utils.SharedXmlUtil;
import com.beldetro.yuerfm.view.NoScrollViewPager;

import java.util.List;

import javax.inject.Inject;

/**
 * The main screen: the four tabs on one pager, the global config read at start, and the user
 * refresh that the other screens ask for with event 3001.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * The same list the adapter serves, so its size sets how many pages are kept.
     */
    @Inject
    List<BaseFragment> fragments;
    @Inject
    HomeSeleFragmet fragmet;
    @Inject
    MeFrgment meFrgment;
    @Inject
    HomeBaseFragment homeBaseFragment;
    @Inject
    TvFrgment tvFrgment;
    @Inject
    ShopinFrgment shopinFrgment;
    /**
     * Shared by both subscribers below to route request errors into the common handling.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Swiping is off, so only the bottom bar changes the page. Every page stays alive.
     */
    public void initFragment(NoScrollViewPager vpBody) {
        vpBody.setNoScroll(true);
        // With 4 pages the limit is 4, more than the 3 neighbours any page can have, so no page is
        // ever dropped.
        vpBody.setOffscreenPageLimit(fragments.size());
        // Attached last, so the no-scroll flag and the page limit are already in place when the
        // adapter first fills the pager.
        vpBody.setAdapter(fragmet);
    }

    /**
     * Stores the ad network switch and writes both display flags, so every screen reads the
     * server's values instead of its own default. The tabs are built, and the user refreshed, once
     * the request has answered or failed.
     */
    public void initConfig(NoScrollViewPager vpBody) {
        // doOnTerminate runs on both completion and error, so the tabs appear even when the config
        // request fails. If the lifecycle binding disposes the request first, it does not run.
        mModel.initCofing().doOnTerminate(() -> {
            initFragment(vpBody);
            // Called on every config outcome, so the start-up user refresh does not depend on the
            // config arriving.
            refreshUserInfo();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<GlobalConfigBean>(mErrorHandler, mRootView, 0) {
            @Override
            public void onDataSuccess(GlobalConfigBean globalConfigBean) {
                // A static field, so every later reader in the process sees this value.
                AppConstants.AppAdSwitchId = globalConfigBean.getApp_ad_switch_id();
                // Both booleans are written under these key names, which other screens must use to
                // read them.
                SharedXmlUtil sharedXmlUtil = SharedXmlUtil.getInstance(mRootView.getActivity());
                sharedXmlUtil.write("enable_show_ad", globalConfigBean.isEnable_show_ad());
                sharedXmlUtil.write("enable_show_video", globalConfigBean.isEnable_show_video());
            }
        });
    }

    /**
     * Event 3001: asks the backend for the signed-in user, stores it in UserInfoManager and tells
     * the screens with event 3002; signed out, the user is cleared.
     */
    public void refreshUserInfo() {
        // Signed out: the stored user becomes null and 3002 is still posted, so listeners learn of
        // the change without any request.
        if (!LoginManager.getInstance().isLogin(mRootView.getActivity())) {
            UserInfoManager.getInstance().setUserInfoBean(null);
            EventBusManager.getInstance().post(3002);
            return;
        }
        // Only a success stores the user and posts 3002. On failure nothing is posted and the
        // previous user stays in UserInfoManager.
        mModel.getUserInfo().compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler, mRootView, 0) {
            @Override
            public void onDataSuccess(UserInfoBean userInfoBean) {
                // The bean is stored first and passed to updateInfo, and 3002 goes out only after
                // both, so listeners read the new value.
                UserInfoManager.getInstance().setUserInfoBean(userInfoBean);
                UserInfoManager.getInstance().updateInfo(userInfoBean);
                EventBusManager.getInstance().post(3002);
            }
        });
    }
}
