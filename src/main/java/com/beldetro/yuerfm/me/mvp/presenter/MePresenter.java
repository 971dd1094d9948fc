/*
 * Asks the model for the ad configuration and binds that request to the view's lifecycle. It
 * flattens the second-level ad list of every position into one list and passes that list to the
 * view. Failures go to the error handler, which is field-injected after construction.
 */
package com.beldetro.yuerfm.me.mvp.presenter;

import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.RxLifecycleUtils;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAdConfBean;
import com.beldetro.yuerfm.me.mvp.contract.MeContract;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the Me tab. It loads the ad pages shown in the banner.
 */
@ActivityScope
public class MePresenter extends BasePresenter<MeContract.Model, MeContract.View> {
    /**
     * MePresenter_Factory.get sets this right after the constructor returns, so it is still null
     * inside the constructor and can first be used from getAdList.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MePresenter(MeContract.Model model, MeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The ad pages of every ad position are handed to the view as one list, in answer order.
     */
    public void getAdList() {
        mModel.getAdList().compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<ListResponse<AudioAdConfBean>>(mErrorHandler, mRootView, 0) {
            @Override
            public void onDataSuccess(@NonNull ListResponse<AudioAdConfBean> response) {
                // A null answer list gives an empty list, and positions with a null sub-list are
                // skipped, so the view always receives a non-null list; e.g. positions holding 2,
                // null and 3 pages give 5 entries.
                List<AudioAdConfBean.AdSecondList> list = new ArrayList<>();
                if (response.getList() != null) {
                    for (AudioAdConfBean bean : response.getList()) {
                        if (bean.getAd_second_list() != null) {
                            list.addAll(bean.getAd_second_list());
                        }
                    }
                }
                mRootView.loadingAdBeanList(list);
            }
        });
    }
}
