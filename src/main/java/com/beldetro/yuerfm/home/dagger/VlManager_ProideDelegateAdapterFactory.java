package com.beldetro.yuerfm.home.dagger;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new DelegateAdapter around whatever the provider returns.
 * Any caching for the activity scope comes from the component that wraps this factory.
 */
public final class VlManager_ProideDelegateAdapterFactory implements Factory<DelegateAdapter> {
    private final Provider<VirtualLayoutManager> layoutManagerProvider;

    public VlManager_ProideDelegateAdapterFactory(Provider<VirtualLayoutManager> layoutManagerProvider) {
        this.layoutManagerProvider = layoutManagerProvider;
    }

    @Override
    public DelegateAdapter get() {
        return proideDelegateAdapter(layoutManagerProvider.get());
    }

    public static VlManager_ProideDelegateAdapterFactory create(Provider<VirtualLayoutManager> layoutManagerProvider) {
        return new VlManager_ProideDelegateAdapterFactory(layoutManagerProvider);
    }

    public static DelegateAdapter proideDelegateAdapter(VirtualLayoutManager virtualLayoutManager) {
        // A null from the module method throws NullPointerException instead of being injected.
        return Preconditions.checkNotNull(
                VlManager.proideDelegateAdapter(virtualLayoutManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
