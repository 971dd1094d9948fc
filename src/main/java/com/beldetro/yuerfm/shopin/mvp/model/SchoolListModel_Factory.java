/*
 * Lets Dagger build SchoolListModel. The factory holds a Provider for the repository manager, and
 * on each get() it pulls a manager and passes it to newInstance, which calls the constructor
 * directly. create wraps a given Provider in a new factory.
 */
package com.beldetro.yuerfm.shopin.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolListModel_Factory implements Factory<SchoolListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SchoolListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SchoolListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SchoolListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SchoolListModel_Factory(repositoryManagerProvider);
  }

  public static SchoolListModel newInstance(IRepositoryManager repositoryManager) {
    return new SchoolListModel(repositoryManager);
  }
}
