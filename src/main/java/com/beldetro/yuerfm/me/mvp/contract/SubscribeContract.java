/*
 * Pairs a subscription-list screen's view with its model. The model fetches the subscribed album
 * list, subscribes to an album, pins an album to the top, and loads recommendation data. Every
 * model call returns an Observable. The view handles refresh, load-more, data refresh and an
 * explicit end-of-data signal.
 */
package com.beldetro.yuerfm.me.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.request.ToTopRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;

import io.reactivex.Observable;

public interface SubscribeContract {
    interface View extends IView {
        Activity getActivity();
        void onRefresh();

        void onLoadMore();

        void refreshData();
        /**
         * Signals that paging has reached the end.
         */
        void noMoreData();
    }

    interface Model extends IModel {
        Observable<AlbumData> getSubscribeList(ListRequest listRequest);

        Observable<EmptyResponse> subscribeAlbum(SubscribeRequest subscribeRequest);

        Observable<EmptyResponse> toTopAlbum(ToTopRequest toTopRequest);

        /**
         * In SubscribeModel, the caller's paging values are replaced with page 1 and size 4.
         */
        Observable<AlbumData> getRecommendData(ListRequest listRequest);

    }
}
