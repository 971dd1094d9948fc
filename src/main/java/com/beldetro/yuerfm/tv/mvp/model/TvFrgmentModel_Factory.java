/*
 * Dagger factory for TvFrgmentModel: each get() pulls an IRepositoryManager from its provider and
 * constructs a new model, leaving single-instance reuse to the component's scoping.
 */
package com.beldetro.yuerfm.tv.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvFrgmentModel_Factory implements Factory<TvFrgmentModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public TvFrgmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public TvFrgmentModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static TvFrgmentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TvFrgmentModel_Factory(repositoryManagerProvider);
    }

    /**
     * Static constructor path for callers that already hold the repository manager, bypassing the
     * provider.
     */
    public static TvFrgmentModel newInstance(IRepositoryManager repositoryManager) {
        return new TvFrgmentModel(repositoryManager);
    }
}
