/*
 * Supplies LoadingHandler instances to the home graph through one shared, stateless factory;
 * scoping happens in the component, not here.
 */
package com.beldetro.yuerfm.home.dagger;

import com.lx.LoadingHandler;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeBaseModule_ProvideLoadingHandlerFactory implements Factory<LoadingHandler<HomeTabSharBean>> {
    @Override
    public LoadingHandler<HomeTabSharBean> get() {
        // Each get() builds a new handler; DoubleCheck in the component keeps the first one.
        return provideLoadingHandler();
    }

    public static HomeBaseModule_ProvideLoadingHandlerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoadingHandler<HomeTabSharBean> provideLoadingHandler() {
        return Preconditions.checkNotNull(
                HomeBaseModule.provideLoadingHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Holder class: the single factory is created when create() first touches it, and class
     * loading makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final HomeBaseModule_ProvideLoadingHandlerFactory INSTANCE =
                new HomeBaseModule_ProvideLoadingHandlerFactory();
    }
}
