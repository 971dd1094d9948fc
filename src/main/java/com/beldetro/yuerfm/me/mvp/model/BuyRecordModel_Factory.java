/*
 * Dagger factory for BuyRecordModel. Each get() call pulls a repository manager from the provider
 * and builds a new model through newInstance. The static newInstance builds a model directly from
 * an existing repository manager.
 */
package com.beldetro.yuerfm.me.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyRecordModel_Factory implements Factory<BuyRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BuyRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BuyRecordModel get() {
    // Nothing is cached here, so repeated get() calls return distinct models.
    return newInstance(repositoryManagerProvider.get());
  }

  public static BuyRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BuyRecordModel_Factory(repositoryManagerProvider);
  }

  public static BuyRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new BuyRecordModel(repositoryManager);
  }
}
