/*
 * Contract for a purchase-record screen. The Model fetches paged OrderStatusBean records, filtered
 * by pay status and search key, and also fetches recommended albums. The View receives first
 * pages, further pages, recommendations, and the no-more and no-data signals.
 */
package com.beldetro.yuerfm.shopin.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.shopin.bean.OrderStatusBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SchoolPayStatusContract {

    interface Model extends IModel {

        /**
         * The shown model leaves out the status filter when payStatus is below 0 and asks for 20
         * records per page.
         */
        Observable<ListResponse<OrderStatusBean>> getBuyRecord(int payStatus, String searchKey, int page);

        Observable<AlbumData> getRecommendData(ListRequest request);
    }

    interface View extends IView {

        Activity getActivity();

        void loadOrderData(List<OrderStatusBean> albums);

        void loadOrderDataMore(List<OrderStatusBean> albums);

        void loadOrderRecommend(List<AlbumInfo> lists);

        void loadOrderDataNoMore();

        void loadNoOrderData();

        void onRefreshFinish();

        void onLoadMoreFinish();

    }
}
