/*
 * Shows a paged list of the user's subscriptions, split by tabs whose appType code ("1", "2" or
 * "3") is sent with every request. initData chooses the starting tab from two stored flags, wires
 * the recycler view and refresh layout, and asks the presenter for page 1. Pull-to-refresh, tab
 * taps and refreshData reset page to 1; load-more advances it. The presenter answers through the
 * view methods, which end the refresh or load-more animation and turn load-more on or off.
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
import com.beldetro.yuerfm.me.dagger.DaggerSubscribeComponent;
import com.beldetro.yuerfm.me.mvp.contract.SubscribeContract;
import com.beldetro.yuerfm.me.mvp.presenter.SubscribePresenter;
import com.beldetro.yuerfm.utils.SharedXmlUtil;

import javax.inject.Inject;

/**
 * Acts as its own contract view and is passed to the component in setupActivityComponent.
 */
public class SubscribeActivity extends BaseActivity<SubscribePresenter,SubscribeContract.View> implements SubscribeContract.View{

    @BindView(R.id.rl_refresh)
    RefreshLayout rlRefresh;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Filled by injection in setupActivityComponent, which must run before initData, since
     * initData hands both objects to rvContent.
     */
    @Inject
    VirtualLayoutManager virtualLayoutManager;
    @Inject
    DelegateAdapter delegateAdapter;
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
    /**
     * Next page number to request. It is 1-based and reset to 1 whenever the list is reloaded from
     * the start.
     */
    private int page = 1;
    /**
     * Tab code sent with each request. initData and tab taps overwrite it before any request goes
     * out.
     */
    private String  appType = "1";
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSubscribeComponent
        .builder()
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

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setRefresh(false);
        setLoadMore(false);
        tvText.setText("我的订阅");
        // With enable_show_ad false, the video tab is hidden and audio ("2") becomes the starting
        // tab. The flag is read with a default of true, so a missing value keeps the video tab.
        if (!SharedXmlUtil.getInstance(this).read("enable_show_ad",true)) {
            tvVideo.setVisibility(View.GONE);
            vVideoLine.setVisibility(View.GONE);
            vAudioLine.setVisibility(View.VISIBLE);
            appType = "2";
        }else{
            tvVideo.setVisibility(View.VISIBLE);
            vVideoLine.setVisibility(View.VISIBLE);
            vAudioLine.setVisibility(View.INVISIBLE);
            appType = "1";
        }
        // enable_show_video 开启时，隐藏全部 tab，只显示音频
        if (SharedXmlUtil.getInstance(this).read("enable_show_video", true)){
            // This block runs after the ad-flag block, so it overrides the tab that block picked.
            // With the true default, a missing value lands here.
            appType = "2";
            tvVideo.setVisibility(View.GONE);
            vVideoLine.setVisibility(View.GONE);
            tvAudio.setVisibility(View.GONE);
            vAudioLine.setVisibility(View.GONE);
            tvSchool.setVisibility(View.GONE);
            vSchoolLine.setVisibility(View.GONE);
        }
        rvContent.setLayoutManager(virtualLayoutManager);

        // A private pool lets up to 100 recycled views of type 0 be kept for reuse while the list
        // scrolls.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvContent.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 100);
        rvContent.setAdapter(delegateAdapter);


        rlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after a page-1 load asks
                // for page 2 of 20 items in the current tab.
                page++;
                // Next-page requests pass 276 while first-page requests pass 266; that is the only
                // difference between the two calls.
                mPresenter.getSubscribeList(new ListRequest(page + "", "20",appType), 276);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Initial load of page 1 with whatever tab code the flag checks left in appType.
        mPresenter.getSubscribeList(new ListRequest(page + "", "20",appType), 266);
    }


    @Override
    public void showToast(String message) {
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void onLoadMore() {
        rlRefresh.finishLoadMore();
    }

    /**
     * Called once a refresh completes. Reopening load-more undoes any earlier noMoreData for the
     * new first page.
     */
    @Override
    public void onRefresh() {
        rlRefresh.setEnableLoadmore(true);
        rlRefresh.finishRefresh();
    }

    /**
     * Turns load-more off, so no further page is requested until the next refresh.
     */
    @Override
    public void noMoreData() {
        rlRefresh.setEnableLoadmore(false);
    }

    /**
     * Same request as the initial load; it is also the refresh listener's action.
     */
    @Override
    public void refreshData() {
        page = 1;
        mPresenter.getSubscribeList(new ListRequest(page + "", "20",appType), 266);
    }
    @OnClick({R.id.iv_back, R.id.tv_video, R.id.tv_audio, R.id.tv_school})
    public void onViewClicked(View view) {
        // Each tab case highlights its tab, sets the tab code and reloads from page 1; iv_back
        // only closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_video:
                setCheckView(vVideoLine,tvVideo);
                appType = "1";
                page = 1;
                mPresenter.getSubscribeList(new ListRequest(page + "", "20",appType), 266);
                break;
            case R.id.tv_audio:
                setCheckView(vAudioLine,tvAudio);
                appType = "2";
                page = 1;
                mPresenter.getSubscribeList(new ListRequest(page + "", "20",appType), 266);
                break;
            case R.id.tv_school:
                setCheckView(vSchoolLine,tvSchool);
                appType = "3";
                page = 1;
                mPresenter.getSubscribeList(new ListRequest(page + "", "20",appType), 266);
                break;
            default:
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void noLoadingView() {

    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void  showException(String message){
    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    /**
     * Resets all three tabs to the unselected look, then marks the given line and text. For
     * example, tapping audio shows only vAudioLine and draws tvAudio at 15sp in the highlight
     * color, while the other two stay at 14sp.
     */
    private void setCheckView(View checkLineView, TextView checkTextView) {
        vVideoLine.setVisibility(View.INVISIBLE);
        vAudioLine.setVisibility(View.INVISIBLE);
        vSchoolLine.setVisibility(View.INVISIBLE);
        tvVideo.setTextColor(getResources().getColor(R.color.color_333333));
        tvAudio.setTextColor(getResources().getColor(R.color.color_333333));
        tvSchool.setTextColor(getResources().getColor(R.color.color_333333));
        tvVideo.setTextSize(14f);
        tvAudio.setTextSize(14f);
        tvSchool.setTextSize(14f);
        checkLineView.setVisibility(View.VISIBLE);
        checkTextView.setTextColor(getResources().getColor(R.color.color7558FE));
        checkTextView.setTextSize(15f);
    }
}
