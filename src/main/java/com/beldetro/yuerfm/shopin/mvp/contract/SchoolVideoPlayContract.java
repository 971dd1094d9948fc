/*
 * Contract for a video album playback screen that also handles subscription and purchase. The
 * Model loads the video list, album details and a random avatar, toggles a subscription and
 * reports a finished play. Three pay calls share a pay id: goBuy, then prePay and queryStatus,
 * which both send that id as app_pay_id. The View callbacks preBuySuccess, prePaySuccess and
 * paySuccess sit beside these steps, and the View also receives the album info, the video pages,
 * the subscription state and the avatar.
 */
package com.beldetro.yuerfm.shopin.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAumdBean;
import com.beldetro.yuerfm.home.bean.TokenBean;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.shopin.bean.AlbumPreBuyResponse;
import com.beldetro.yuerfm.shopin.bean.AlbumPrePayResponse;
import com.beldetro.yuerfm.shopin.bean.RandomAvatar;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SchoolVideoPlayContract {

    interface Model extends IModel {

        /**
         * Unlike the other list calls in these models, the page size here is chosen by the caller
         * and not fixed.
         */
        Observable<VideoHomeResponse> getVideoAlbumList(String albumId,int page,int pageSize);

        //点击关注,取消关注
        Observable<EmptyResponse> subscribeAlbum(SubscribeRequest subscribeRequest);

        //获取专辑详情
        Observable<AudioAumdBean> getAlbumInfo(SubscribeRequest subscribeRequest);

        /**
         * priceType is sent as price_type text, and price is sent without any reformatting.
         */
        Observable<AlbumPreBuyResponse> goBuy(String userId, String albumId, int priceType, String price);

        Observable<AlbumPrePayResponse> prePay(int payId, int payChannel, String totalPrice);

        Observable<AlbumPrePayResponse> queryStatus(int callbackId, int payId);

        Observable<TokenBean> uploadVideoPlay(String videoId);

        Observable<RandomAvatar> getAvatar();
    }

    interface View extends IView {

        Activity getActivity();

        void loadAlbumInfo(AudioAumdBean.AlbumBean ablumInfo);

        void loadVideoList(List<VideoHomeBean> videoHomeBeans, int currentPage);

        void subResponse(boolean isSub);

        /**
         * appPayId matches the app_pay_id field that prePay and queryStatus send in the shown
         * model.
         */
        void preBuySuccess(int appPayId,String price);

        /**
         * The argument order differs from prePay: the channel comes first and the pay id last.
         */
        void prePaySuccess(int payChannel, String orderInfo,int appPayId);

        void paySuccess();

        void loadAvatar(String avatar);

        void onRefreshFinish();

        void onLoadMoreFinish();

    }
}
