/*
 * Ties the main screen's presenter to its view, which must supply its activity, and to its model,
 * which returns the config and the user as observables.
 */
package com.beldetro.yuerfm.main.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.home.bean.GlobalConfigBean;
import com.beldetro.yuerfm.main.bean.UserInfoBean;

import io.reactivex.Observable;

public interface MainContract {
    interface View extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<GlobalConfigBean> initCofing();

        Observable<UserInfoBean> getUserInfo();
    }
}
