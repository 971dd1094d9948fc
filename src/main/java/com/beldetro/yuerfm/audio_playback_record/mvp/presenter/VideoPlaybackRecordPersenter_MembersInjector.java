/*
 * Fills the presenter's injected field after construction. injectMembers takes the handler from
 * its own provider, while the static injectMErrorHandler takes a handler supplied by the caller;
 * the factory calls the static method directly.
 */
package com.beldetro.yuerfm.audio_playback_record.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Note: This class is a generated MembersInjector for use by Dagger. Do not modify by hand!
 */
public final class VideoPlaybackRecordPersenter_MembersInjector implements MembersInjector<VideoPlaybackRecordPersenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VideoPlaybackRecordPersenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<VideoPlaybackRecordPersenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoPlaybackRecordPersenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(VideoPlaybackRecordPersenter instance) {
    // Reads the provider on every call, so each injection assigns whatever handler the provider
    // returns at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Assigns the field directly. This only compiles because mErrorHandler is package-private and
   * this class is in the same package; making the field private would break it.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.audio_playback_record.mvp.presenter.VideoPlaybackRecordPersenter.mErrorHandler")
  public static void injectMErrorHandler(VideoPlaybackRecordPersenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
