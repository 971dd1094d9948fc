/*
 * Shows a paged list of purchase records in a RecyclerView with pull-to-refresh and load-more.
 * setupActivityComponent builds the Dagger component that injects the presenter, the view,
 * DelegateAdapter and VirtualLayoutManager. initData then hides the video, audio and school tabs,
 * attaches the layout manager and adapter, and requests page 1. Pages are fetched through
 * mPresenter.getOrderData with a ListRequest holding the page number and a page size of 20, and
 * the page field tracks which page was last requested. onRefresh and onLoadMore, from the view
 * contract, stop the matching spinner.
 */
package com.beldetro.yuerfm.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.lx.mview.RefreshLayout;
import com.lx.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.dagger.DaggerBuyRecordComponent;
import com.beldetro.yuerfm.me.mvp.contract.BuyRecordContract;
import com.beldetro.yuerfm.me.mvp.presenter.BuyRecordPresenter;

import javax.inject.Inject;

public class BuyRecordActivity extends BaseActivity<BuyRecordPresenter, BuyRecordContract.View>
        implements BuyRecordContract.View {
    @BindView(R.id.rl_refresh)
    RefreshLayout rlRefresh;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.tv_school)
    TextView tvSchool;

    @BindView(R.id.v_video_line)
    View vVideoLine;
    @BindView(R.id.v_audio_line)
    View vAudioLine;
    @BindView(R.id.v_school_line)
    View vSchoolLine;

    @Inject
    DelegateAdapter delegateAdapter;

    @Inject
    VirtualLayoutManager virtualLayoutManager;

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Must run before initData, which dereferences the virtualLayoutManager and delegateAdapter
     * set by this injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBuyRecordComponent.builder()
                .activity(this)
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_list;
    }

    /**
     * Page number of the most recent request, starting at 1. refreshData resets it, and load-more
     * increments it before sending.
     */
    int page = 1;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setRefresh(false);
        setLoadMore(false);
        // Only the tv_text label stays visible and serves as the screen title; each hidden tab
        // also hides its underline view.
        tvVideo.setVisibility(View.GONE);
        vVideoLine.setVisibility(View.GONE);

        tvAudio.setVisibility(View.GONE);
        vAudioLine.setVisibility(View.GONE);

        tvSchool.setVisibility(View.GONE);
        vSchoolLine.setVisibility(View.GONE);
        tvText.setText("会员购买记录");

        rvContent.setLayoutManager(virtualLayoutManager);
        // A dedicated pool lets up to 100 views of view type 0 be kept for reuse instead of the
        // default limit.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvContent.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0,100);
        rvContent.setAdapter(delegateAdapter);
        rlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Incremented before the request, so starting from page 1 the first load-more
                // sends ListRequest("2","20").
                page++;
                // 276: request code for loading the next page
                mPresenter.getOrderData(new ListRequest(""+page,"20"),276);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshData();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showToast(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showException(String message) {

    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void noLoadingView() {

    }

    @Override
    public void onLoadMore() {
        rlRefresh.finishLoadMore();
    }

    @Override
    public void onRefresh() {
        rlRefresh.finishRefresh();
    }

    @Override
    public void refreshData() {
        // Resetting to 1 makes the next load-more continue from page 2, whatever page was reached
        // before.
        page = 1;
        // 266: request code for reloading the first page
        mPresenter.getOrderData(new ListRequest(""+page,"20"),266);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
