/*
 * A screen of four sort tabs, each showing one page of a non-swipeable pager, plus age and tag
 * lists. Almost all setup and page switching is delegated to `SchoolListPresenter`. Tab clicks set
 * the pager item, and the page-change callback then asks the presenter to select the matching
 * fragment. The tag id comes from the launching intent and is passed to the presenter to set up
 * the tag list.
 */
package com.beldetro.yuerfm.shopin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.shopin.dageger.DaggerSchoolListComponent;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListContract;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolListPresenter;
import com.beldetro.yuerfm.view.NoScrollViewPager;

import java.util.ArrayList;

public class SchoolListActivity extends BaseActivity<SchoolListPresenter, SchoolListContract.View> implements SchoolListContract.View,
        ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_zonghe)
    TextView tvZongHe;
    @BindView(R.id.tv_shangxin)
    TextView tvShangXin;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoLiang;
    @BindView(R.id.tv_guankan)
    TextView tvGuanKan;
    @BindView(R.id.vline_zonghe)
    View vLineZongHe;
    @BindView(R.id.vline_shangxin)
    View vLineShangXin;
    @BindView(R.id.vline_xiaoliang)
    View vLineXiaoLiang;
    @BindView(R.id.vline_guankan)
    View vLineGuanKan;

    @BindView(R.id.vp_body)
    NoScrollViewPager vpBody;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_age)
    RecyclerView rvAge;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;

    String tag_id;//单个 标签 id

    /**
     * Builds the Dagger component with this activity as both activity and view, then injects
     * mPresenter before initData uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSchoolListComponent //如找不到该类,请编译一下项目
                .builder()
                .activity(this)
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_school_list; //设置 View
    }

    /**
     * The presenter must get the pager, tab texts and underline views before selectFragment runs,
     * because selecting a tab updates those views.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //从列表界面中 传进来的  标签id
        tag_id = getIntent().getStringExtra("tag_id");
        mPresenter.initFragment(vpBody, getSupportFragmentManager());
        mPresenter.initBntView(tvZongHe, tvShangXin, tvXiaoLiang, tvGuanKan);
        mPresenter.initBntViewLine(vLineZongHe, vLineShangXin, vLineXiaoLiang, vLineGuanKan);
        vpBody.addOnPageChangeListener(this);
        vpBody.setNoScroll(true);

        mPresenter.initAge( rvAge);

        mPresenter.initTag( rvTag,tag_id);

        //默认选择综合

        ArrayList<String> tagList = new ArrayList<>();
        tagList.add(tag_id);
        // Called directly because the pager starts on page 0 and does not report a page change for
        // it, so onPageSelected would never select the first tab.
        mPresenter.selectFragment( 0);
    }


    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Single route for tab changes; clicks reach the presenter only through here. Tapping the tab
     * already shown causes no page change and therefore no call.
     */
    @Override
    public void onPageSelected(int position) {
        mPresenter.selectFragment( position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRefreshFinish() {
        
    }

    @Override
    public void onLoadMoreFinish() {

    }

    /**
     * Tabs map to pages in order: overall 0, new 1, sales 2, views 3.
     */
    @OnClick({ R.id.iv_back, R.id.tv_zonghe, R.id.tv_shangxin, R.id.tv_xiaoliang, R.id.tv_guankan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zonghe:
                vpBody.setCurrentItem(0, true);
                break;
            case R.id.tv_shangxin:
                vpBody.setCurrentItem(1, true);
                break;
            case R.id.tv_xiaoliang:
                vpBody.setCurrentItem(2, true);
                break;
            case R.id.tv_guankan:
                vpBody.setCurrentItem(3, true);
                break;


        }
    }


}
