/*
 * Declares the TV fragment component's bindings: two interface-to-class bindings and one scoped
 * title list.
 */
package com.beldetro.yuerfm.tv.dageger;

import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.tv.TvFrgment;
import com.beldetro.yuerfm.tv.mvp.contract.TvFrgmentContract;
import com.beldetro.yuerfm.tv.mvp.model.TvFrgmentModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public abstract class TvFrgmentCompanionModole {

    /**
     * Requests for TvFrgmentContract.Model are served with TvFrgmentModel, which its generated
     * factory builds from the repository manager.
     */
    @Binds
    abstract TvFrgmentContract.Model bindTvFrgmentModel(TvFrgmentModel model);

    /**
     * A tap on a title tab goes to the fragment.
     */
    @Binds
    abstract HomeTitleAdapter.OnClickItmeListenr bindTitleListener(TvFrgment tvFrgment);

    /**
     * One list per component: the title adapter shows it and the presenter refills it.
     */
    @Provides
    @ActivityScope
    static ArrayList<HomeTabSharBean.CateBean> provideTitleList() {
        // Returns a fresh empty list; the scope above makes the component call this only once.
        return new ArrayList<>();
    }
}
