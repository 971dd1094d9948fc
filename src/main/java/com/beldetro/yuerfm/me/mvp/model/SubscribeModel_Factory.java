/*
 * Dagger factory for SubscribeModel. Each get() pulls a repository manager from the provider and
 * passes it to newInstance, which constructs a fresh SubscribeModel. The create method only wraps
 * the provider.
 */
package com.beldetro.yuerfm.me.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeModel_Factory implements Factory<SubscribeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SubscribeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SubscribeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SubscribeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SubscribeModel_Factory(repositoryManagerProvider);
  }

  public static SubscribeModel newInstance(IRepositoryManager repositoryManager) {
    return new SubscribeModel(repositoryManager);
  }
}
