/*
 * Dagger factory that builds ShopinModel. Each get() takes a repository manager from the stored
 * Provider and passes it to newInstance, which calls the constructor. The static create method
 * wraps a Provider in a new factory.
 */
package com.beldetro.yuerfm.shopin.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopinModel_Factory implements Factory<ShopinModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShopinModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShopinModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ShopinModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShopinModel_Factory(repositoryManagerProvider);
  }

  public static ShopinModel newInstance(IRepositoryManager repositoryManager) {
    return new ShopinModel(repositoryManager);
  }
}
