/*
 * Supplies the main screen's objects. It binds MainModel as the contract's model and makes one of
 * each tab fragment per activity scope. It then orders the fragments into a list and wraps that
 * list in the pager adapter, built on the activity's support fragment manager.
 */
package com.beldetro.yuerfm.main.dagger;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lx.base.BaseFragment;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.main.HomeSeleFragmet;
import com.beldetro.yuerfm.main.mvp.contract.MainContract;
import com.beldetro.yuerfm.main.mvp.model.MainModel;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.shopin.ShopinFrgment;
import com.beldetro.yuerfm.tv.TvFrgment;

import java.util.ArrayList;
import java.util.List;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * The four tabs are scoped, so the presenter's fields and the pager's list hold the same
 * fragments.
 */
@Module
public abstract class MainModule {

    /**
     * Lets the presenter ask for the interface while Dagger builds MainModel behind it.
     */
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);

    @ActivityScope
    @Provides
    static HomeBaseFragment provideHomeBaseFragment() {
        return new HomeBaseFragment();
    }

    @ActivityScope
    @Provides
    static TvFrgment provideTvFrgment() {
        return new TvFrgment();
    }

    @ActivityScope
    @Provides
    static ShopinFrgment provideShopinFrgment() {
        return new ShopinFrgment();
    }

    @ActivityScope
    @Provides
    static MeFrgment provideMeFrgment() {
        return new MeFrgment();
    }

    /**
     * Tab order: Home, TV, School, Me.
     */
    @ActivityScope
    @Provides
    static List<BaseFragment> provideFragments(HomeBaseFragment homeBaseFragment, TvFrgment tvFrgment,
                                               ShopinFrgment shopinFrgment, MeFrgment meFrgment) {
        // A new ArrayList is made on each call, but the scope means this runs once per component.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(homeBaseFragment);
        fragments.add(tvFrgment);
        fragments.add(shopinFrgment);
        fragments.add(meFrgment);
        return fragments;
    }

    @ActivityScope
    @Provides
    static HomeSeleFragmet provideHomeSeleFragmet(Activity activity, List<BaseFragment> fragments) {
        // The cast requires the bound Activity to be a FragmentActivity, or it throws
        // ClassCastException. Under this behavior, pages that are not shown are not capped at
        // STARTED.
        return new HomeSeleFragmet(((FragmentActivity) activity).getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
    }
}
