/*
 * Adds to the home graph: interface-to-class bindings for the model and the title-tab listener,
 * plus two per-component objects.
 */
package com.beldetro.yuerfm.home.dagger;

import com.lx.LoadingHandler;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.mvp.contract.HomeBaseContract;
import com.beldetro.yuerfm.home.mvp.model.HomeBaseModel;

import java.util.ArrayList;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class HomeBaseModule {

    /**
     * Requests for HomeBaseContract.Model receive the activity-scoped HomeBaseModel.
     */
    @Binds
    abstract HomeBaseContract.Model bindHomeBaseModel(HomeBaseModel model);

    /**
     * HomeBaseFragment must implement the adapter's click interface for this binding to compile.
     */
    @Binds
    abstract HomeTitleAdapter.OnClickItmeListenr bindTitleListener(HomeBaseFragment fragment);

    /**
     * One list per component: the presenter fills it and the title adapter shows it.
     */
    @ActivityScope
    @Provides
    static ArrayList<HomeTabSharBean.CateBean> provideTitleList() {
        return new ArrayList<>();
    }

    /**
     * Scoped like the title list: each component holds exactly one handler, created on first
     * request.
     */
    @ActivityScope
    @Provides
    static LoadingHandler<HomeTabSharBean> provideLoadingHandler() {
        return new LoadingHandler<>();
    }
}
