/*
 * Dagger factory for VideoPlaybackRecordModel. The component passes in a provider for the
 * repository manager. Each get() pulls a manager from that provider and builds the model through
 * the static newInstance, which code can also call directly with a manager.
 */
package com.beldetro.yuerfm.audio_playback_record.mvp.model;

import com.lx.net.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for VideoPlaybackRecordModel. get() builds a new model on every call; the component's DoubleCheck
 * wrapper is what limits it to one instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlaybackRecordModel_Factory implements Factory<VideoPlaybackRecordModel> {
  // Kept as a provider rather than a resolved value, so the manager is looked up only when a model
  // is built.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VideoPlaybackRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VideoPlaybackRecordModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static VideoPlaybackRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VideoPlaybackRecordModel_Factory(repositoryManagerProvider);
  }

  // Static path that builds a model without going through a provider.
  public static VideoPlaybackRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new VideoPlaybackRecordModel(repositoryManager);
  }
}
