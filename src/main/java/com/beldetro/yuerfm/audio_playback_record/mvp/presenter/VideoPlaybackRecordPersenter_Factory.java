/*
 * Builds VideoPlaybackRecordPersenter instances for Dagger. get() takes a model and a view from
 * their providers, constructs the presenter, then sets mErrorHandler through the members injector.
 * Each call to get() asks every provider again and returns a new presenter.
 */
package com.beldetro.yuerfm.audio_playback_record.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.audio_playback_record.mvp.contract.VideoPlaybackRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Note: This class is a generated factory for use by Dagger. Do not modify by hand!
 */
public final class VideoPlaybackRecordPersenter_Factory implements Factory<VideoPlaybackRecordPersenter> {
  private final Provider<VideoPlaybackRecordContract.Model> modelProvider;

  private final Provider<VideoPlaybackRecordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VideoPlaybackRecordPersenter_Factory(
      Provider<VideoPlaybackRecordContract.Model> modelProvider,
      Provider<VideoPlaybackRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public VideoPlaybackRecordPersenter get() {
    // Construction comes before field injection, so mErrorHandler is null for the whole
    // constructor and is only set once the constructor has returned.
    VideoPlaybackRecordPersenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    VideoPlaybackRecordPersenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static VideoPlaybackRecordPersenter_Factory create(
      Provider<VideoPlaybackRecordContract.Model> modelProvider,
      Provider<VideoPlaybackRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoPlaybackRecordPersenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Calls the constructor and nothing else. A presenter made only through this method has no
   * mErrorHandler until injectMErrorHandler is called on it.
   */
  public static VideoPlaybackRecordPersenter newInstance(VideoPlaybackRecordContract.Model model,
      VideoPlaybackRecordContract.View rootView) {
    return new VideoPlaybackRecordPersenter(model, rootView);
  }
}
