/*
 * Lists the user's purchase orders filtered by payment status, using a row of titles, a search
 * field, pull-to-refresh and paging. Each filter tap, search or refresh resets page to 1 and asks
 * the presenter for records. The presenter replies through the view callbacks: loadOrderData
 * replaces the content, loadOrderDataMore appends, loadOrderDataNoMore adds a footer and stops
 * paging, and loadNoOrderData shows an empty message. All content lives in one DelegateAdapter,
 * whose sub-adapters are cleared and re-added on each full load. mPresenter is filled by the
 * injection in setupActivityComponent and is used from initData onward.
 */
package com.beldetro.yuerfm.shopin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseActivity;
import com.lx.base.VLDefaultAdapter;
import com.lx.component.AppComponent;
import com.lx.mview.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.shopin.adapter.OrderRecommendAdapter;
import com.beldetro.yuerfm.shopin.adapter.OrderStatusAdapter;
import com.beldetro.yuerfm.shopin.bean.OrderStatusBean;
import com.beldetro.yuerfm.shopin.dageger.DaggerSchoolPayStatusComponent;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolPayStatusContract;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolPayStatusPresenter;

import java.util.ArrayList;
import java.util.List;

public class SchoolPayStatusActivity extends BaseActivity<SchoolPayStatusPresenter, SchoolPayStatusContract.View> implements SchoolPayStatusContract.View {

    @BindView(R.id.tv_order_all)
    TextView tv_order_all;
    @BindView(R.id.tv_wait_payment)
    TextView tv_wait_payment;
    @BindView(R.id.tv_comp_payment)
    TextView tv_comp_payment;
    @BindView(R.id.tv_group_buy_wait)
    TextView tv_group_buy_wait;
    @BindView(R.id.tv_group_buy_fail)
    TextView tv_group_buy_fail;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.ref_view)
    RefreshLayout refreshLayout;
    private OrderStatusAdapter orderStatusAdapter;
    /**
     * The next page to request. It becomes 2 after a first page loads and goes up by one after
     * each appended page.
     */
    private int page = 1;
    /**
     * -1 means the all-orders title; 0, 1, 11 and 12 belong to the other four titles, as mapped in
     * onClick.
     */
    private int pay_status = 0;

    private DelegateAdapter delegateAdapter;
    private List<OrderStatusBean> beanList = new ArrayList<>();
    /**
     * Non-null once the no-more footer has been added. It stops a second footer from being added
     * and is reset whenever the adapter is cleared.
     */
    private VLDefaultAdapter<Integer> noLoadMoreAdapter = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSchoolPayStatusComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_school_pay_status;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extra, order_type is 0, so the waiting-payment title starts checked.
        int order_type = getIntent().getIntExtra("order_type",0);

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvOrderList.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool recycledPool = new RecyclerView.RecycledViewPool();
        rvOrderList.setRecycledViewPool(recycledPool);
        // The pool keeps up to 100 recycled views of view type 0.
        recycledPool.setMaxRecycledViews(0, 100);
        rvOrderList.setAdapter(delegateAdapter);

        setCheckedTitle(order_type);
        pay_status = order_type;
        mPresenter.getBuyRecord(pay_status,null,page,0);
        // last argument: 266 reloads from the first page, 276 appends the next page
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // page already points past the last loaded page. For example, after loadOrderData
                // sets it to 2, this call asks for page 2 with the current search text.
                mPresenter.getBuyRecord(pay_status,etSearch.getText().toString(),page,276);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getBuyRecord(pay_status,etSearch.getText().toString(),page,266);
            }
        });
        // Only the IME search action starts a query. Other actions return false, so the default
        // handling still runs.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                page =1;
                mPresenter.getBuyRecord(pay_status,etSearch.getText().toString(),page,266);
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.tv_order_all, R.id.tv_wait_payment, R.id.tv_comp_payment, R.id.tv_group_buy_wait, R.id.tv_group_buy_fail, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_all:
                page = 1;
                // -1 matches no case in setCheckedTitle, so the all-orders title is highlighted by
                // default.
                pay_status = -1;
                setCheckedTitle(pay_status);
                // A filter change keeps whatever text is in the search field.
                mPresenter.getBuyRecord(pay_status,etSearch.getText().toString(),page,0);
                break;
            case R.id.tv_wait_payment:
                pay_status = 0;
                page = 1;
                setCheckedTitle(pay_status);
                mPresenter.getBuyRecord(pay_status,etSearch.getText().toString(),page,0);
                break;
            case R.id.tv_comp_payment:
                pay_status = 1;
                page = 1;
                setCheckedTitle(pay_status);
                mPresenter.getBuyRecord(pay_status,etSearch.getText().toString(),page,0);
                break;
            case R.id.tv_group_buy_wait:
                pay_status = 11;
                page = 1;
                setCheckedTitle(pay_status);
                mPresenter.getBuyRecord(pay_status,etSearch.getText().toString(),page,0);
                break;
            case R.id.tv_group_buy_fail:
                pay_status = 12;
                page = 1;
                setCheckedTitle(pay_status);
                mPresenter.getBuyRecord(pay_status,etSearch.getText().toString(),page,0);

                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRefreshFinish() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreFinish() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadNoOrderData() {
        // delegateAdapter is null until initData runs, so early callbacks do nothing.
        if(delegateAdapter!=null) {
            // Clearing removes every section, including any recommendation section, before the
            // empty message is added; paging is then turned off.
            delegateAdapter.clear();
            noLoadMoreAdapter = null;
            delegateAdapter.addAdapter(mPresenter.loadNoDataView("暂无该类型订单信息"));
            delegateAdapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    public void loadOrderData(List<OrderStatusBean> list) {
        if(delegateAdapter!=null ) {
            delegateAdapter.clear();
            noLoadMoreAdapter = null;
            beanList.clear();
            beanList.addAll(list);
            // A fresh adapter is wrapped around the shared beanList on every full load.
            orderStatusAdapter = new OrderStatusAdapter(beanList,new LinearLayoutHelper(1),3);
            delegateAdapter.addAdapter(orderStatusAdapter);
            delegateAdapter.notifyDataSetChanged();
            // Page 1 has just arrived, so the next load-more asks for page 2.
            page = 2;
            refreshLayout.setEnableLoadmore(true);
        }
    }

    @Override
    public void loadOrderDataMore(List<OrderStatusBean> list) {
        // With no prior full load there is nothing to append to, and page stays unchanged.
        if(orderStatusAdapter!=null&&beanList!=null){
            beanList.addAll(list);
            orderStatusAdapter.notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
            page++;
        }
    }

    @Override
    public void loadOrderDataNoMore() {
        // The field works as a flag, so the footer is added at most once per full load.
        if(noLoadMoreAdapter==null) {
            noLoadMoreAdapter = mPresenter.loadNoMoreDataView();
            delegateAdapter.addAdapter(mPresenter.loadNoMoreDataView());
            delegateAdapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    public void loadOrderRecommend(List<AlbumInfo> list) {
        if(delegateAdapter!=null){
            // The recommendation section is appended after whatever sections are already shown.
            OrderRecommendAdapter lAdapter = new OrderRecommendAdapter(list,new LinearLayoutHelper(1),24);
            delegateAdapter.addAdapter(lAdapter);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    private void setCheckedTitle(int pay_status) {
        // Starts from tv_order_all, so any status other than 0, 1, 11 or 12 highlights that title.
        TextView textView = tv_order_all;
        switch(pay_status){
            case 0:
                textView = tv_wait_payment;
                break;
            case 1:
                textView = tv_comp_payment;
                break;
            case 11:
                textView = tv_group_buy_wait;
                break;
            case 12:
                textView = tv_group_buy_fail;
                break;
        }
        // All five titles are reset to the normal color first, so exactly one ends up highlighted.
        tv_order_all.setTextColor(getResources().getColor(R.color.color_333333));
        tv_wait_payment.setTextColor(getResources().getColor(R.color.color_333333));
        tv_group_buy_wait.setTextColor(getResources().getColor(R.color.color_333333));
        tv_group_buy_fail.setTextColor(getResources().getColor(R.color.color_333333));
        tv_comp_payment.setTextColor(getResources().getColor(R.color.color_333333));

        textView.setTextColor(getResources().getColor(R.color.color7558FE));
    }
}
