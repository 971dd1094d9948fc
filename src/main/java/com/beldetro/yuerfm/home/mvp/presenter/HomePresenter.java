/*
 * Presenter for the home screen, kept for one activity scope. Dagger builds it through its
 * constructor and then fills its injected fields, including the hosting Activity. initData hands
 * the data load to the model.
 */
package com.beldetro.yuerfm.home.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.AppManager;
import com.lx.LoadingHandler;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.home.adapeter.HomeTopIconAdapter;
import com.beldetro.yuerfm.home.bean.HomeTopIcon;
import com.beldetro.yuerfm.home.mvp.contract.HomeContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    private int Viptype = 1;
    private int comYou = 2;
    private int allSee = 3;
    private int youSeel = 4;

    private HomeTopIconAdapter homeTopIconAdapter;

    @Inject
    DelegateAdapter delegateAdapter;

    @Inject
    Activity activity;

    @Inject
    LoadingHandler<List<HomeTopIcon>> loadingHandler;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Always asks the model for home data with the flag set to true; infoNumer does not affect the
     * call.
     */
    public void initData(int infoNumer) {
        mModel.getHomeData(true);
    }

}
