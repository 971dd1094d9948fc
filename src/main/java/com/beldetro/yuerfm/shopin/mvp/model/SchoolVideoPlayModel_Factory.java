package com.beldetro.yuerfm.shopin.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SchoolVideoPlayModel from a repository manager provider.
 */
public final class SchoolVideoPlayModel_Factory implements Factory<SchoolVideoPlayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SchoolVideoPlayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SchoolVideoPlayModel get() {
    // Returns a fresh model on each get(), and the factory shares nothing between calls.
    return newInstance(repositoryManagerProvider.get());
  }

  public static SchoolVideoPlayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SchoolVideoPlayModel_Factory(repositoryManagerProvider);
  }

  public static SchoolVideoPlayModel newInstance(IRepositoryManager repositoryManager) {
    return new SchoolVideoPlayModel(repositoryManager);
  }
}
