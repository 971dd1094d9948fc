/*
 * Loads purchase records page by page into the DelegateAdapter it shares with the activity.
 * getOrderData() subscribes to the model's Observable. A first-page result rebuilds the list,
 * while a later page either appends to the current BuyRecordAdapter or adds a no-more row. On
 * success and on error alike, the view is told that the refresh or the load-more has finished.
 */
package com.beldetro.yuerfm.me.mvp.presenter;

import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.RxLifecycleUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.adapter.BuyRecordAdapter;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.response.OrderData;
import com.beldetro.yuerfm.me.mvp.contract.BuyRecordContract;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the VIP purchase records. The rows are one adapter in the injected
 * DelegateAdapter, which a refresh clears and rebuilds.
 */
@ActivityScope
public class BuyRecordPresenter extends BasePresenter<BuyRecordContract.Model, BuyRecordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    DelegateAdapter delegateAdapter;

    /**
     * Stays null until a first-page load succeeds; later pages append to this adapter.
     */
    private BuyRecordAdapter buyRecordAdapter;

    @Inject
    public BuyRecordPresenter(BuyRecordContract.Model model, BuyRecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 266: first page, replaces the list; anything else: next page, appended.
     */
    public void getOrderData(ListRequest request, int type) {
        // The type is passed to ErrorHandleSubscriber and is also captured for the branches below.
        mModel.getOrderData(request).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<OrderData>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(@NonNull OrderData orderData) {
                if (type == 266) {
                    // Clearing first drops the old rows and any no-more row, so a refresh never
                    // stacks a second list.
                    delegateAdapter.clear();
                    buyRecordAdapter = new BuyRecordAdapter(new ArrayList<>(), new LinearLayoutHelper(), 1);
                    buyRecordAdapter.setData(orderData.getList());
                    delegateAdapter.addAdapter(buyRecordAdapter);
                    // An empty first page still adds the empty BuyRecordAdapter, with the no-more
                    // row below it.
                    if (orderData.getList().isEmpty()) {
                        delegateAdapter.addAdapter(loadNoMoreDataView());
                    }
                    delegateAdapter.notifyDataSetChanged();
                    mRootView.onRefresh();
                } else {
                    // A null buyRecordAdapter means no first page has succeeded yet, so a later
                    // page shows the no-more row instead of appending. Each such call adds one
                    // more no-more row.
                    if (orderData.getList().isEmpty() || buyRecordAdapter == null) {
                        delegateAdapter.addAdapter(loadNoMoreDataView());
                        delegateAdapter.notifyDataSetChanged();
                    } else {
                        buyRecordAdapter.addData(orderData.getList());
                    }
                    mRootView.onLoadMore();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The matching finish callback also runs on failure, so the view learns the
                // request ended either way.
                if (type == 266) {
                    mRootView.onRefresh();
                } else {
                    mRootView.onLoadMore();
                }
            }
        });
    }

    /**
     * One static "no more" row, also shown under an empty first page.
     */
    private VLDefaultAdapter<Integer> loadNoMoreDataView() {
        // A single placeholder item gives the adapter exactly one row. Its value is never read,
        // because setData does nothing.
        List<Integer> list = new ArrayList<>();
        list.add(1);
        return new VLDefaultAdapter<Integer>(list, new LinearLayoutHelper(), 22) {
            @Override
            public BaseHolder<Integer> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<Integer>(view) {
                    @Override
                    public void setData(@NonNull Integer data, int position) {
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_no_more_data;
            }
        };
    }
}
