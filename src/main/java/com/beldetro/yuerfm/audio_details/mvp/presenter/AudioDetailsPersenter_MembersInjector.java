/*
 * Sets the presenter's injected error handler field. The factory uses the static method right
 * after construction. A MembersInjector instance can do the same for an already built presenter
 * through injectMembers, reading a fresh value from its provider each time.
 */
package com.beldetro.yuerfm.audio_details.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioDetailsPersenter_MembersInjector implements MembersInjector<AudioDetailsPersenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioDetailsPersenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AudioDetailsPersenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AudioDetailsPersenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AudioDetailsPersenter instance) {
    // Calls the static method, so there is one write path whether injection comes from the factory
    // or from this injector.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  // Writes the field directly, so mErrorHandler must stay non-private and keep this name.
  @InjectedFieldSignature("com.beldetro.yuerfm.audio_details.mvp.presenter.AudioDetailsPersenter.mErrorHandler")
  public static void injectMErrorHandler(AudioDetailsPersenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
