/*
 * Dagger factory for SchoolPayStatusModel. It keeps a Provider of IRepositoryManager, and each
 * get() asks that Provider for a manager and builds a new model through newInstance. create is the
 * static entry that makes a factory around a given Provider.
 */
package com.beldetro.yuerfm.shopin.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolPayStatusModel_Factory implements Factory<SchoolPayStatusModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SchoolPayStatusModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SchoolPayStatusModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SchoolPayStatusModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SchoolPayStatusModel_Factory(repositoryManagerProvider);
  }

  public static SchoolPayStatusModel newInstance(IRepositoryManager repositoryManager) {
    return new SchoolPayStatusModel(repositoryManager);
  }
}
