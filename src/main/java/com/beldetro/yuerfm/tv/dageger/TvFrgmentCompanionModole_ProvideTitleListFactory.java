/*
 * Dagger factory that supplies the category title list by calling
 * TvFrgmentCompanionModole.provideTitleList(). It takes no dependencies, so create() hands back
 * one shared instance.
 */
package com.beldetro.yuerfm.tv.dageger;

import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class TvFrgmentCompanionModole_ProvideTitleListFactory implements Factory<ArrayList<HomeTabSharBean.CateBean>> {
    @Override
    public ArrayList<HomeTabSharBean.CateBean> get() {
        return provideTitleList();
    }

    public static TvFrgmentCompanionModole_ProvideTitleListFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Throws a NullPointerException with the message below if the module returns null, because the
     * binding is not marked nullable.
     */
    public static ArrayList<HomeTabSharBean.CateBean> provideTitleList() {
        return Preconditions.checkNotNull(
                TvFrgmentCompanionModole.provideTitleList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class InstanceHolder {
        private static final TvFrgmentCompanionModole_ProvideTitleListFactory INSTANCE =
                new TvFrgmentCompanionModole_ProvideTitleListFactory();
    }
}
