/*
 * Hosts the bottom-bar tabs over a pager that does not swipe. The four tab labels sit in an array
 * whose index matches the pager page, and a click finds the label's index and selects both that
 * page and that label. After the first layout pass the presenter loads the config, which attaches
 * the adapter and then refreshes the user. Event 3001 from the bus is passed on to the presenter.
 */
package com.beldetro.yuerfm.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lx.base.BaseActivity;
import com.lx.component.AppComponent;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.main.dagger.DaggerMainComponent;
import com.beldetro.yuerfm.main.mvp.contract.MainContract;
import com.beldetro.yuerfm.main.mvp.presenter.MainPresenter;
import com.beldetro.yuerfm.view.NoScrollViewPager;

import org.simple.eventbus.Subscriber;

/**
 * The start screen: the Home, TV, School and Me tabs on one pager, switched by the bottom bar.
 */
public class MainActivity extends BaseActivity<MainPresenter, MainContract.View> implements MainContract.View {
    @BindView(R.id.vp_body)
    NoScrollViewPager vpBody;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_tv)
    TextView tvTv;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_me)
    TextView tvMe;

    /**
     * Index i here is page i of the pager, so this order must match the fragment list that the
     * module builds.
     */
    private TextView[] tabs;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter is set here, and the task posted in initData needs it.
        DaggerMainComponent
                .builder()
                .activity(this)
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The array reads the bound view fields at this moment, so they must already be set when
        // initData runs.
        tabs = new TextView[]{tvHome, tvTv, tvSchool, tvMe};
        // Runs before any adapter is attached, so it mainly sets the labels to show tab 0 as
        // selected.
        selectTab(0);
        // Asked once the pager has been laid out, so that the config's answer builds the tabs at once
        // and they are there for the user refresh that follows.
        vpBody.post(() -> mPresenter.initConfig(vpBody));
    }

    @OnClick({R.id.tv_home, R.id.tv_tv, R.id.tv_school, R.id.tv_me})
    public void onTabClick(View view) {
        // Compares by identity against the bound views, so a view that is not in the array selects
        // nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                selectTab(i);
            }
        }
    }

    /**
     * Jumps without animation, then marks exactly one label as selected and gives it the highlight
     * color, while the rest get the plain color. For example, index 2 selects page 2 and the third
     * label.
     */
    private void selectTab(int index) {
        vpBody.setCurrentItem(index, false);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(Color.parseColor(i == index ? "#7558FE" : "#999999"));
        }
    }

    /**
     * Only event 3001 is handled: refresh the signed-in user, which posts 3002.
     */
    @Subscriber
    public void onEvent(int type) {
        // Every other int posted on the bus is ignored, including the 3002 that refreshUserInfo
        // posts, so no refresh loop arises.
        if (type == 3001) {
            mPresenter.refreshUserInfo();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
