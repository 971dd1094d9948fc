/*
 * Creates SleepWakeModel instances: get pulls a repository manager from the wrapped provider and
 * passes it to newInstance. Each get call therefore builds a new model unless a caller such as
 * DoubleCheck caches it.
 */
package com.beldetro.yuerfm.sleep_wake.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepWakeModel_Factory implements Factory<SleepWakeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SleepWakeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SleepWakeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SleepWakeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SleepWakeModel_Factory(repositoryManagerProvider);
  }

  public static SleepWakeModel newInstance(IRepositoryManager repositoryManager) {
    return new SleepWakeModel(repositoryManager);
  }
}
