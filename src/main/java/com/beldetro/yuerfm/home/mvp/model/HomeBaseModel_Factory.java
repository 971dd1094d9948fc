/*
 * Lets Dagger construct HomeBaseModel from a repository manager provider.
 */
package com.beldetro.yuerfm.home.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() constructs a new HomeBaseModel. The activity scope is applied by the
 * component that wraps this factory.
 */
public final class HomeBaseModel_Factory implements Factory<HomeBaseModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public HomeBaseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public HomeBaseModel get() {
        // The repository manager is pulled from its provider at each get(), so each new model uses
        // whatever that provider returns at that moment.
        return newInstance(repositoryManagerProvider.get());
    }

    public static HomeBaseModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HomeBaseModel_Factory(repositoryManagerProvider);
    }

    /**
     * Static path that builds a model from an already obtained repository manager, without a
     * factory instance.
     */
    public static HomeBaseModel newInstance(IRepositoryManager repositoryManager) {
        return new HomeBaseModel(repositoryManager);
    }
}
