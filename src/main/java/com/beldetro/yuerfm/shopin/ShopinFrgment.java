/*
 * Drives the shop home screen: it positions the header icon below the status bar, hands the title
 * list to the presenter, and wires the main RecyclerView to an injected VirtualLayoutManager and
 * DelegateAdapter. Data loading is always delegated to ShopinPresenter.initData, which runs at
 * startup, on pull-to-refresh, and after the user picks a stage in the options picker. The
 * presenter calls back into setBabayGen with the stage list and selected index, and into
 * onRefreshFinish or onLoadMoreFinish to stop the refresh layout's indicators. State shared with
 * the presenter lives in its fields mAppGenerationId and mPage, which the picker callback rewrites
 * before reloading. Tapping the search box opens SearchHomeActivity, carrying the hint text
 * currently shown in the rotating search view.
 */
package com.beldetro.yuerfm.shopin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseFragment;
import com.lx.component.AppComponent;
import com.lx.mview.RefreshLayout;
import com.lx.utils.DeviceUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.search.SearchHomeActivity;
import com.beldetro.yuerfm.shopin.bean.TagIdsManager;
import com.beldetro.yuerfm.shopin.dageger.DaggerShopinFragmentCompanionComponent;
import com.beldetro.yuerfm.shopin.mvp.contract.ShopinContract;
import com.beldetro.yuerfm.shopin.mvp.presenter.ShopinPresenter;
import com.beldetro.yuerfm.view.AutoVerticalScrollTextView;
import com.beldetro.yuerfm.view.pickerview.builder.OptionsPickerBuilder;
import com.beldetro.yuerfm.view.pickerview.listener.OnOptionsSelectChangeListener;
import com.beldetro.yuerfm.view.pickerview.view.OptionsPickerView;

import java.util.List;

import javax.inject.Inject;

/**
 * initData reads both the injected fields and the bound views, so it relies on
 * setupFragmentComponent and view binding having already run.
 */
public class ShopinFrgment extends BaseFragment<ShopinPresenter, ShopinContract.View> implements ShopinContract.View {

    /**
     * The layout manager and the delegate adapter must be set on the same RecyclerView for the
     * adapter's sub-adapters to be laid out.
     */
    @Inject
    VirtualLayoutManager virtualLayoutManager;
    @Inject
    DelegateAdapter delegateAdapter;
    @BindView(R.id.title_home)
    RecyclerView titleHome;
    @BindView(R.id.prl_home)
    RefreshLayout prlHome;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;
    @BindView(R.id.tv_sele_search)
    TextView tvSeleSearch;
    @BindView(R.id.tv_search)
    AutoVerticalScrollTextView tvSearch;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    /**
     * Created once by initOptionPicker; it stays null until then, which is why every use below
     * checks for null.
     */
    private OptionsPickerView<String> pvOptions;
    /**
     * Last stage list delivered by setBabayGen; the picker callback indexes it by the chosen row,
     * so picks made before any list arrives are ignored.
     */
    List<HomeTabSharBean.GenerationBean> generation;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_shop_school;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The component receives the activity, the app component, and this fragment both as
        // fragment and as contract view; inject then fills the presenter, the view and the two
        // @Inject fields.
        DaggerShopinFragmentCompanionComponent .builder()
                .activity(getActivity())
                .appComponent(appComponent)
                .shopinFragment(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The icon's top margin is the status bar height plus 24 in the same units, e.g. a height
        // of 72 gives a margin of 96.
        int statuBarHeight = DeviceUtils.getStatuBarHeight(getContext());
        // The cast requires ivHomeIcon to sit directly inside a ConstraintLayout; any other parent
        // throws ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivHomeIcon.getLayoutParams();
        layoutParams.topMargin = statuBarHeight + 24;
        ivHomeIcon.setLayoutParams(layoutParams);
        mPresenter.initTitle(titleHome);
        initOptionPicker();
        /**
         * 初始化主滚动列表
         */
        rvContent.setLayoutManager(virtualLayoutManager);
        // A dedicated pool keeps up to 100 recycled holders of view type 0 instead of
        // RecyclerView's default of five per type, so many same-type rows can be reused while
        // scrolling.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 100);
        rvContent.setRecycledViewPool(viewPool);
        rvContent.setAdapter(delegateAdapter);
        /**
         * 初始化主页面数据
         */
        mPresenter.initData(tvSearch, 286, mPresenter.mAppGenerationId);
        // With load-more off, only pull-to-refresh triggers a reload, so onLoadMore below is left
        // empty.
        prlHome.setEnableLoadmore(false); //禁用上拉加载
        prlHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh reloads with the current stage id; the refresh indicator stops only when
                // onRefreshFinish runs.
                mPresenter.initData(tvSearch, 266, mPresenter.mAppGenerationId);
            }
        });

    }

    @Override
    public void onCateClick(int position, String catName) {

    }

    @OnClick({R.id.fl_search, R.id.iv_home_icon, R.id.tv_sele_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search: //搜索
                Intent intent = new Intent(getContext(), SearchHomeActivity.class);
                // The text view about to be shown by the rotating search view supplies the hint;
                // if it is missing or empty, the search screen opens with no search_text extra.
                TextView nextView = (TextView) tvSearch.getNextView();
                if (null != nextView) {
                    String searchText = nextView.getText().toString();
                    if (!TextUtils.isEmpty(searchText)) {
                        intent.putExtra("search_text", searchText);
                    }
                }
                startActivity(intent);
                break;
            // Clicks on the home icon are accepted but do nothing.
            case R.id.iv_home_icon:
                break;
            case R.id.tv_sele_search: //宝宝阶段
                // The picker is built in initData, so a tap before that point is ignored rather
                // than crashing.
                if (null != pvOptions) {
                    //弹出条件选择器
                    pvOptions.show();
                }
                break;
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
    public void setBabayGen(List<HomeTabSharBean.GenerationBean> response, int selectPostion) {
        // The stored list must line up row for row with presenter.options2Items_01, because the
        // picker shows that list while the callback reads names and ids from this one;
        // selectPostion outside the list throws IndexOutOfBoundsException.
        this.generation = response;
        tvSeleSearch.setText(response.get(selectPostion).getApp_generation_cn_name());
        if(null!=pvOptions){
            pvOptions.setPicker(mPresenter.options2Items_01);
        }
    }

    /**
     * 阶段选择器
     */
    private void initOptionPicker() {
        if (null == pvOptions) {
            // On confirm, the label, the presenter's stage id and TagIdsManager are updated first,
            // and mPage is reset to 1, so initData loads the first page for the new stage.
            pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                if (null != generation) {
                    tvSeleSearch.setText(generation.get(options1).getApp_generation_cn_name());
                    mPresenter.mAppGenerationId = generation.get(options1).getApp_generation_id();
                    TagIdsManager.getInstance().setCurrentGenerationId(mPresenter.mAppGenerationId);
                    mPresenter.mPage = 1;
                    mPresenter.initData(tvSearch, 266, mPresenter.mAppGenerationId);
                }
            })
                    .setTitleText("阶段")
                    .setContentTextSize(17)
                    .setDividerColor(0xFFcccccc)
                    .setSelectOptions(0)
                    .setTitleColor(Color.BLACK)
                    .setContentTextSize(20)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setSubmitColor(Color.BLACK)

                    .setTextColorCenter(Color.BLACK)
                    .setLineSpacingMultiplier(2)
                    .setTextColorCancel(ContextCompat.getColor(mContext, R.color.color_999))
                    .setTextColorConfirm(ContextCompat.getColor(mContext, R.color.color_333333))
                    .setTitleTextBold(true)
                    .isRestoreItem(true)
                    .setOutSideColor(0x00000000)
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        // Scrolling through picker rows has no effect; only confirming a choice
                        // triggers the reload above.
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {}
                    })
                    .build();
        }
    }

    /**
     * Adds nothing beyond the base class's view teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
