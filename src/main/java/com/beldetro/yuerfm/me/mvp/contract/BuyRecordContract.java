/*
 * Pairs an order-record screen's view with its model. The model turns a paged ListRequest into an
 * Observable of OrderData. The view exposes its Activity and handles refresh, load-more and
 * data-refresh calls.
 */
package com.beldetro.yuerfm.me.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.response.OrderData;

import io.reactivex.Observable;

public interface BuyRecordContract {
    interface View extends IView {
        Activity getActivity();
        void refreshData();

        void onRefresh();

        void onLoadMore();
    }

    interface Model extends IModel {
        Observable<OrderData> getOrderData(ListRequest listRequest);
    }
}
