/*
 * Supplies the empty title list to the home graph through one shared, stateless factory instance.
 */
package com.beldetro.yuerfm.home.dagger;

import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class HomeBaseModule_ProvideTitleListFactory implements Factory<ArrayList<HomeTabSharBean.CateBean>> {
    @Override
    public ArrayList<HomeTabSharBean.CateBean> get() {
        return provideTitleList();
    }

    public static HomeBaseModule_ProvideTitleListFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns a fresh empty ArrayList on each call; a null from the module would throw
     * NullPointerException with the message.
     */
    public static ArrayList<HomeTabSharBean.CateBean> provideTitleList() {
        return Preconditions.checkNotNull(
                HomeBaseModule.provideTitleList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Created lazily on the first create() call; class initialization guarantees a single instance
     * across threads.
     */
    private static final class InstanceHolder {
        private static final HomeBaseModule_ProvideTitleListFactory INSTANCE =
                new HomeBaseModule_ProvideTitleListFactory();
    }
}
