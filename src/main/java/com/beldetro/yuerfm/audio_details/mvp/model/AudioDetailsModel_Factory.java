/*
 * Dagger factory that builds AudioDetailsModel from a provider of the repository manager. It
 * either keeps the provider for later get() calls or builds directly through newInstance.
 */
package com.beldetro.yuerfm.audio_details.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AudioDetailsModel. get() builds a new model on every call; the component's DoubleCheck
 * wrapper is what limits it to one instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioDetailsModel_Factory implements Factory<AudioDetailsModel> {
  // This provider is read once per get(), so each model gets whatever manager the provider returns
  // at that moment.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AudioDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AudioDetailsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static AudioDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AudioDetailsModel_Factory(repositoryManagerProvider);
  }

  // Static path that builds a model without going through a provider.
  public static AudioDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new AudioDetailsModel(repositoryManager);
  }
}
