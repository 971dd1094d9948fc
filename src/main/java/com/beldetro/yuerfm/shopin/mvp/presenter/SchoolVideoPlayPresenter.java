/*
 * Drives a video album play screen: each public method sends one request through the model, binds
 * it to the view's lifecycle, and on success pushes the result to the view through its callbacks.
 * Every subscription goes through ErrorHandleSubscriber with the shared mErrorHandler, so failures
 * are handled there unless a method overrides onError. The purchase methods form a chain: goBuy
 * gives the view an app_pay_id and the price, which fit payPrePay's arguments, and payPrePay hands
 * back the channel, order info and app_pay_id, which the view can use with queryStatus.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.ArmsUtils;
import com.lx.utils.DataHelper;
import com.lx.utils.RxLifecycleUtils;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.home.bean.TokenBean;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.shopin.bean.AlbumPreBuyResponse;
import com.beldetro.yuerfm.shopin.bean.AlbumPrePayResponse;
import com.beldetro.yuerfm.shopin.bean.RandomAvatar;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolVideoPlayContract;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@ActivityScope
public class SchoolVideoPlayPresenter extends BasePresenter<SchoolVideoPlayContract.Model, SchoolVideoPlayContract.View> {
    /**
     * Filled in by field injection after the constructor has run, so it is still null inside the
     * constructor; each subscriber below reads it when its request is started.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SchoolVideoPlayPresenter(SchoolVideoPlayContract.Model model, SchoolVideoPlayContract.View rootView) {
        super(model, rootView);
    }


    public void getAlbumList(String id, int page, int loadType) {
        // Page size is fixed at 20 for every call; loadType is passed to the subscriber rather
        // than to the request.
        mModel.getVideoAlbumList(id, page, 20)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VideoHomeResponse>(mErrorHandler, mRootView, loadType) {
                    @Override
                    public void onDataSuccess(@NotNull VideoHomeResponse response) {
                        // The total arrives as a string and is parsed to an int before the list
                        // goes to the view; both the load-more and refresh indicators are then
                        // ended, whichever kind of load this was.
                        int total =Integer.parseInt(response.getCount());
                        mRootView.loadVideoList(response.getList(), total);
                        mRootView.onLoadMoreFinish();
                        mRootView.onRefreshFinish();
                    }
                });
    }

    public void subscribeVideoAlbum(String albumId, String flag) {
        SubscribeRequest subscribeRequest = new SubscribeRequest(albumId, flag);
        subscribeRequest.app_type = "1";
        // Unlike most calls here, the result is reported to the view both ways: true on success
        // and false on error.
        mModel.subscribeAlbum(subscribeRequest)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyResponse>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull EmptyResponse subStatusBean) {
                        mRootView.subResponse(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The base error handling runs first, then the view gets a false result so
                        // it is not left without an answer.
                        super.onError(t);
                        mRootView.subResponse(false);

                    }
                });

    }

    public void getAlbumInfo(String id) {
        // Only the album id is needed for this lookup, so the flag is left null.
        SubscribeRequest request = new SubscribeRequest(id, null);
        mModel.getAlbumInfo(request)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AudioAumdBean>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull AudioAumdBean audioAumdBean) {
                        // A response without an album makes no view call at all.
                        if (audioAumdBean.getAlbum() != null) {
                            mRootView.loadAlbumInfo(audioAumdBean.getAlbum());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Only the base error handling runs; the view gets no callback on failure.
                        super.onError(t);

                    }
                });
    }

    public void goBuy(String album_id, int pay_type, String real_price) {

        // The user id is read under app_user_id at call time, with the view's activity as context.
        String user_id = DataHelper.getStringSF(mRootView.getActivity(), "app_user_id");
        mModel.goBuy(user_id, album_id, pay_type, real_price)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AlbumPreBuyResponse>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull AlbumPreBuyResponse preBuyResponse) {
                        // The price comes from this method's own argument, not the response, and
                        // is passed on with the new app_pay_id.
                        mRootView.preBuySuccess(preBuyResponse.getApp_pay_id(), real_price);
                    }
                });
    }

    public void payPrePay(int app_pay_id, int app_pay_channel, String total_amount) {
        mModel.prePay(app_pay_id, app_pay_channel, total_amount)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AlbumPrePayResponse>(mErrorHandler, mRootView, 0) {

                    @Override
                    public void onDataSuccess(@NonNull AlbumPrePayResponse payResponse) {
                        // The channel is echoed from the argument so the view knows which payment
                        // route the returned order info belongs to.
                        mRootView.prePaySuccess(app_pay_channel, payResponse.getOrder_info(), payResponse.getApp_pay_id());

                    }
                });
    }

    public void queryStatus(int order_id, int pay_type) {
        mModel.queryStatus(order_id, pay_type).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AlbumPrePayResponse>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(@NonNull AlbumPrePayResponse albumPrePayResponse) {
                        // Success is reported only when the status call itself succeeds; on
                        // failure the error handler takes over and paySuccess is not called.
                        ArmsUtils.snackbarText("支付成功");
                        mRootView.paySuccess();
                    }
                });
    }

    public void upLoadPlayReport(String id) {
        mModel.uploadVideoPlay(id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenBean>(mErrorHandler, mRootView, 0) {
                    // The response is not used, so nothing reaches the view on success.
                    @Override
                    public void onDataSuccess(@NonNull TokenBean tokenBean) {

                    }
                });
    }

    public void getRandomAvatar() {
        mModel.getAvatar().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RandomAvatar>(mErrorHandler, mRootView, 0) {
                    @Override
                    public void onDataSuccess(RandomAvatar randomAvatar) {
                        // Only the avatar URL is passed to the view.
                        mRootView.loadAvatar(randomAvatar.getAvatar_url());
                    }
                });
    }
}
