/*
 * Drives the audio home tab through HomeBasePresenter, which calls back through the View methods
 * below. Three fields decide every load: cate_id picks the recommend tab or a category, cateStyle
 * picks the double-row or single layout, and mAppGenerationId filters by age group. loadCate
 * restarts from the first page and loadMore continues. The presenter reports back through setPage,
 * onRefreshFinish and onLoadMoreFinish, and can reset the tab through setCate_id. Tab taps, banner
 * clicks, age choices and retry all lead to loadCate.
 */
package com.beldetro.yuerfm.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseFragment;
import com.lx.component.AppComponent;
import com.lx.mview.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.dagger.DaggerHomeBaseComponent;
import com.beldetro.yuerfm.home.mvp.contract.HomeBaseContract;
import com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter;
import com.beldetro.yuerfm.home.pop.HomeBabyAgePopWindow;
import com.beldetro.yuerfm.search.SearchHomeActivity;
import com.beldetro.yuerfm.utils.ThemeColorUtils;
import com.beldetro.yuerfm.view.AutoVerticalScrollTextView;

import java.util.List;

import javax.inject.Inject;

/**
 * The audio home tab: category tabs, search hints and the age chooser on top, and below them one
 * vlayout list the presenter fills. cate_id "0" is the recommend tab; any other id shows that
 * category, as a single list or, for style 2, as one row per sub-category.
 */
public class HomeBaseFragment extends BaseFragment<HomeBasePresenter, HomeBaseContract.View> implements HomeBaseContract.View,
        HomeTitleAdapter.OnClickItmeListenr, HomeBabyAgePopWindow.OnAgeSelectListener {

    /**
     * initData uses all four injected objects, so inject(this) in setupFragmentComponent must have
     * run first.
     */
    @Inject
    VirtualLayoutManager virtualLayoutManager;
    @Inject
    DelegateAdapter delegateAdapter;
    @Inject
    HomeTitleAdapter homeTitleAdapter;
    @Inject
    HomeBabyAgePopWindow homeBabyAgePopWindow;
    @BindView(R.id.cl_main_nav_bg)
    ConstraintLayout clMainNavBg;
    @BindView(R.id.title_home)
    RecyclerView titleHome;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.tv_search)
    AutoVerticalScrollTextView tvSearch;
    @BindView(R.id.tv_sele_age)
    TextView tvSeleAge;
    @BindView(R.id.tv_load_error)
    TextView tvLoadError;
    @BindView(R.id.prl_home)
    RefreshLayout prlHome;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Changed by tab taps, banner clicks and the presenter through setCate_id.
     */
    private String cate_id = "0";
    // 2: the shown category is the double-row page
    private int cateStyle;
    /**
     * loadCate resets it to 1 and setPage overwrites it; only the double-row branch increments it
     * here.
     */
    private int mPage = 1;
    /**
     * Null until setBabayGen picks the default age group or the user chooses one; passed unchanged
     * to every category load.
     */
    private String mAppGenerationId;
    /**
     * Stays null until the presenter delivers age groups, and while it is null the age button does
     * nothing.
     */
    private List<HomeTabSharBean.GenerationBean> generation;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The same fragment is bound both as homeBaseFragment and as view, and mContext is cast,
        // so it must be an Activity.
        DaggerHomeBaseComponent.builder()
                .activity((Activity) mContext)
                .appComponent(appComponent)
                .homeBaseFragment(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_base;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleHome.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        titleHome.setAdapter(homeTitleAdapter);
        mPresenter.setTitleHome(titleHome);
        homeBabyAgePopWindow.setOnAgeSelectListener(this);

        rvContent.setLayoutManager(virtualLayoutManager);
        // A private pool that keeps up to 100 recycled views of view type 0, instead of
        // RecyclerView's default of 5 per type.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 100);
        rvContent.setRecycledViewPool(viewPool);
        rvContent.setAdapter(delegateAdapter);
        prlHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh keeps the current tab bar and reloads only the list; the first load
                // below also gets the titles.
                loadCate(266);
            }
        });
        loadCate(286);
    }

    /**
     * Loads the shown tab from its first page. 286 also reloads the tab titles, 266 only the list.
     */
    private void loadCate(int type) {
        mPage = 1;
        if ("0".equals(cate_id)) {
            // Only the recommend load gets the search hint view and the nav background.
            mPresenter.initData(tvSearch, type, mAppGenerationId, clMainNavBg);
        } else if (cateStyle == 2) {
            mPresenter.switchCateTitleDouble(cate_id, mAppGenerationId, 1, 1, type);
        } else {
            mPresenter.switchCateTitleSingle(cate_id, mAppGenerationId, 1, type);
        }
    }

    /**
     * The recommend and single pages ask for the page setPage last gave; the double-row page
     * counts its own pages of sub-category rows.
     */
    private void loadMore() {
        if ("0".equals(cate_id)) {
            // mPage is not changed here; it moves only through setPage or the reset in loadCate.
            mPresenter.tuiJian(mPage, 276);
        } else if (cateStyle == 2) {
            // Incremented before the request: after a first load mPage is 1, so the first
            // load-more asks for page 2.
            mPage++;
            mPresenter.switchCateTitleDouble(cate_id, mAppGenerationId, mPage, 1, 276);
        } else {
            mPresenter.cateTuiJian(cate_id, mAppGenerationId, mPage, 276);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.fl_search, R.id.tv_sele_age, R.id.tv_load_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
                Intent intent = new Intent(getContext(), SearchHomeActivity.class);
                // The hint is read from getNextView(); a missing view or empty text opens search
                // without search_text.
                TextView nextView = (TextView) tvSearch.getNextView();
                if (null != nextView && !TextUtils.isEmpty(nextView.getText())) {
                    intent.putExtra("search_text", nextView.getText().toString());
                }
                startActivity(intent);
                break;
            case R.id.tv_sele_age:
                if (generation != null) {
                    // Passes the current choice along with the list, and the popup drops down
                    // below the top bar.
                    homeBabyAgePopWindow.setData(generation, mAppGenerationId);
                    homeBabyAgePopWindow.showAsDropDown(clMainNavBg);
                }
                break;
            case R.id.tv_load_error:
                onNetErrorClick();
                break;
        }
    }

    @Override
    public void onCLikceListner(HomeTabSharBean.CateBean recomBean, int position) {
        // Also takes the tab's style, so a style-2 category uses the double-row request.
        homeTitleAdapter.setNewsposition(position);
        homeTitleAdapter.notifyDataSetChanged();
        cate_id = recomBean.getCate_id();
        cateStyle = recomBean.getStyle_type();
        loadCate(286);
    }

    /**
     * A banner or icon of type 1 opens category cateId: 2 the double-row page, 1 the single one.
     * The 286 load selects its tab, or falls back to the recommend tab if it is gone.
     */
    @Override
    public void onCateClick(int styleType, String cateId) {
        cate_id = cateId;
        cateStyle = styleType;
        loadCate(286);
    }

    @Override
    public void onAgeSelect(HomeTabSharBean.GenerationBean bean) {
        // Stays on the same tab and reloads only the list, with the new age group.
        mAppGenerationId = bean.getApp_generation_id();
        tvSeleAge.setText(bean.getApp_generation_cn_name());
        loadCate(266);
    }

    @Override
    public void setBabayGen(List<HomeTabSharBean.GenerationBean> generationBeanList) {
        this.generation = generationBeanList;
        for (HomeTabSharBean.GenerationBean bean : generationBeanList) {
            // With no age chosen yet, this picks the row whose app_generation_default is "1".
            // Later calls keep the current choice if it is still in the list. If nothing matches,
            // the id and label stay as they were.
            if (mAppGenerationId == null ? "1".equals(bean.getApp_generation_default()) : mAppGenerationId.equals(bean.getApp_generation_id())) {
                mAppGenerationId = bean.getApp_generation_id();
                tvSeleAge.setText(bean.getApp_generation_cn_name());
                break;
            }
        }
    }

    @Override
    public void onRefreshFinish() {
        prlHome.finishRefresh();
    }

    @Override
    public void onLoadMoreFinish() {
        prlHome.finishLoadMore();
    }

    @Override
    public void setPage(int page) {
        mPage = page;
    }

    @Override
    public void setCate_id(String cate_id) {
        // Resetting cateStyle to 0 makes the next load of a non-"0" tab take the single-list
        // branch.
        this.cate_id = cate_id;
        cateStyle = 0;
    }

    @Override
    public String getCate_id() {
        return cate_id;
    }

    /**
     * A failed first load shows the message on the retry bar above the list.
     */
    @Override
    public void showException(String message) {
        // The retry suffix is appended to whatever message the presenter passes, and tapping the
        // bar runs onNetErrorClick.
        tvLoadError.setText(message + "，点击重试");
        tvLoadError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetErrorClick() {
        tvLoadError.setVisibility(View.GONE);
        loadCate(286);
    }

    /**
     * The banner recolours the top bar only while this tab is the one shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is static, so every reader of ThemeColorUtils sees it, not just this fragment.
        ThemeColorUtils.isAudioBannerSwitch = isVisibleToUser;
    }
}
