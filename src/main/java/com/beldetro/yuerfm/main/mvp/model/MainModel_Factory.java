/*
 * Builds MainModel from the repository manager provider, pulling the manager from that provider
 * afresh on every get.
 */
package com.beldetro.yuerfm.main.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() constructs a new MainModel. The activity scope is applied by the
 * component that wraps this factory.
 */
public final class MainModel_Factory implements Factory<MainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public MainModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static MainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MainModel_Factory(repositoryManagerProvider);
    }

    /**
     * get goes through this method, and a caller that already holds a manager can call it
     * directly.
     */
    public static MainModel newInstance(IRepositoryManager repositoryManager) {
        return new MainModel(repositoryManager);
    }
}
