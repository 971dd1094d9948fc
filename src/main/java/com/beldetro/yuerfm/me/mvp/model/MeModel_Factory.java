/*
 * Dagger factory for MeModel. Each get() pulls a repository manager from the provider and
 * constructs a new MeModel through newInstance, with no caching.
 */
package com.beldetro.yuerfm.me.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeModel_Factory implements Factory<MeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MeModel_Factory(repositoryManagerProvider);
  }

  public static MeModel newInstance(IRepositoryManager repositoryManager) {
    return new MeModel(repositoryManager);
  }
}
