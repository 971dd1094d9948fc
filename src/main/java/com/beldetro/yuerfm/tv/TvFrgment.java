/*
 * Wires the title-tab RecyclerView and the content vlayout list to injected adapters, then drives
 * the presenter. loadCate reloads page 1 of the current tab, loadMore asks for the next page with
 * 276, and the presenter answers through the view methods that set the page and the category and
 * end refreshes. cate_id, page, appGenerationId and isFeedPending are the state these calls share,
 * and the presenter reads cate_id back through getCate_id. setupFragmentComponent must inject
 * before initData uses the adapters and managers.
 */
package com.beldetro.yuerfm.tv;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseFragment;
import com.lx.component.AppComponent;
import com.lx.mview.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.tv.dageger.DaggerTvFrgmentCompanionComponent;
import com.beldetro.yuerfm.tv.mvp.contract.TvFrgmentContract;
import com.beldetro.yuerfm.tv.mvp.presenter.TvFrgmentPresenter;
import com.beldetro.yuerfm.utils.ThemeColorUtils;
import com.beldetro.yuerfm.view.AutoVerticalScrollTextView;

import java.util.List;

import javax.inject.Inject;

/**
 * TV tab: category title tabs, a search hint and one refreshable vlayout list that the presenter
 * fills. Tab "0" is the recommend page, whose paged album feed starts once its blocks are built.
 */
public class TvFrgment extends BaseFragment<TvFrgmentPresenter, TvFrgmentContract.View>
        implements TvFrgmentContract.View, HomeTitleAdapter.OnClickItmeListenr {

    /**
     * The four injected fields stay non-private because TvFrgment_MembersInjector assigns them
     * directly.
     */
    @Inject
    VirtualLayoutManager virtualLayoutManager;
    @Inject
    DelegateAdapter delegateAdapter;
    @Inject
    HomeTitleAdapter homeTitleAdapter;
    @Inject
    RecyclerView.LayoutManager titleLayoutManager;
    private RefreshLayout prlHome;
    private AutoVerticalScrollTextView tvSearch;
    private ConstraintLayout clMainNavBg;
    /**
     * This starts at "0", so the first load builds the recommend page.
     */
    private String cate_id = "0";
    /**
     * Stays null until setBabayGen finds a default age group; requests made before then pass null.
     */
    private String appGenerationId;
    /**
     * The next page number for loadMore. In this class it changes only in loadCate, which resets
     * it to 1, and in setPage, which the presenter calls.
     */
    private int page = 1;
    /**
     * Set when a recommend page build starts, here or by the presenter's fallback to 推荐. The
     * feed's first page is asked for on the refresh finish loadData reports after it has built the
     * blocks, so the feed is not cleared away by that build.
     */
    private boolean isFeedPending;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tv;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTvFrgmentCompanionComponent.builder()
                .activity(getActivity())
                .appComponent(appComponent)
                .tvFrgment(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View view = getView();
        RecyclerView titleHome = view.findViewById(R.id.title_home);
        RecyclerView rvContent = view.findViewById(R.id.rv_content);
        prlHome = view.findViewById(R.id.prl_home);
        tvSearch = view.findViewById(R.id.tv_search);
        clMainNavBg = view.findViewById(R.id.cl_main_nav_bg);
        titleHome.setLayoutManager(titleLayoutManager);
        titleHome.setAdapter(homeTitleAdapter);
        mPresenter.setTitleHome(titleHome);
        rvContent.setLayoutManager(virtualLayoutManager);
        rvContent.setAdapter(delegateAdapter);
        // Pull-to-refresh reloads page 1 with 266, and load-more continues the current tab. The
        // spinners stop in onRefreshFinish and onLoadMoreFinish.
        prlHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadCate(266);
            }
        });
        // The first load uses 286, so the title tabs are loaded along with the content.
        loadCate(286);
    }

    /**
     * Loads page 1 of the current tab. 286 also reloads the title tabs before a category loads.
     */
    private void loadCate(int type) {
        // Resetting page first means a load-more after a tab change never continues the previous
        // tab's numbering, unless setPage runs in between.
        page = 1;
        if ("0".equals(cate_id)) {
            // The flag is set before the call, so the onRefreshFinish that follows the build knows
            // to ask for the feed.
            isFeedPending = true;
            mPresenter.initData(tvSearch, type, appGenerationId, clMainNavBg);
        } else {
            mPresenter.switchCateTitle(cate_id, appGenerationId, type);
        }
    }

    private void loadMore() {
        // The branch depends on the tab and, for other tabs, on the presenter's list_type and
        // isConfigShow at the moment of load-more. For example, cate "5" with list_type 2 and
        // isConfigShow false goes to cateNoConfigVideoList.
        if ("0".equals(cate_id)) {
            mPresenter.cateTuiJian(cate_id, appGenerationId, page, 276);
        } else if (mPresenter.list_type == 2) {
            if (mPresenter.isConfigShow) {
                mPresenter.cateTuiJianVideoList(cate_id, appGenerationId, page, 276);
            } else {
                mPresenter.cateNoConfigVideoList(cate_id, appGenerationId, page, 276);
            }
        } else {
            mPresenter.cateTuiJianAlbumList(cate_id, appGenerationId, page, 276);
        }
    }

    @Override
    public void onCLikceListner(HomeTabSharBean.CateBean recomBean, int position) {
        // The highlight moves before the load, and notifyDataSetChanged redraws every tab so the
        // old selection is cleared.
        homeTitleAdapter.setNewsposition(position);
        homeTitleAdapter.notifyDataSetChanged();
        cate_id = recomBean.getCate_id();
        loadCate(266);
    }

    /**
     * A banner or icon of type 1 opens its category tab; 286 reloads the tabs, which selects it.
     */
    @Override
    public void onCateClick(int styleType, String cateId) {
        cate_id = cateId;
        loadCate(286);
    }

    /**
     * The first age group marked default is used for the requests this fragment starts.
     */
    @Override
    public void setBabayGen(List<HomeTabSharBean.GenerationBean> generationBeanList) {
        // Only the first list that yields an id counts; once an id is set, later lists are ignored
        // even if they mark another default. If no group is marked "1", the id stays null and a
        // later list can still set it.
        if (appGenerationId != null) return;
        for (HomeTabSharBean.GenerationBean generationBean : generationBeanList) {
            if ("1".equals(generationBean.getApp_generation_default())) {
                appGenerationId = generationBean.getApp_generation_id();
                return;
            }
        }
    }

    @Override
    public void onRefreshFinish() {
        prlHome.finishRefresh();
        // All three checks are needed. The flag limits the feed to one request per build, cate "0"
        // keeps a tab change during the build from putting the feed on another tab, and the
        // presenter's isLoadData must also hold. The flag is cleared before the request, so a
        // second finish does not ask again.
        if (isFeedPending && "0".equals(cate_id) && mPresenter.isLoadData()) {
            isFeedPending = false;
            // This uses page 1 and the same 266 that a refresh uses.
            mPresenter.cateTuiJian(cate_id, appGenerationId, 1, 266);
        }
    }

    @Override
    public void onLoadMoreFinish() {
        prlHome.finishLoadMore();
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setCate_id(String cate_id) {
        // Switching to "0" marks the feed pending, and any other id clears the flag, so an old
        // flag cannot fire on a later finish.
        this.cate_id = cate_id;
        isFeedPending = "0".equals(cate_id);
    }

    @Override
    public String getCate_id() {
        return cate_id;
    }

    /**
     * The banner recolours the top bar only while this tab is the one shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The static flag is written on every visibility change: true when this fragment is shown,
        // false when it is hidden.
        ThemeColorUtils.isVideoBannerSwitch = isVisibleToUser;
    }
}
