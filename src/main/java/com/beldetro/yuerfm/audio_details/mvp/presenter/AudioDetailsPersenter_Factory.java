/*
 * Dagger factory for AudioDetailsPersenter. It holds providers for the model, the view and the
 * error handler. On each get() it builds a presenter from the first two and then injects the third
 * through the members injector's static method. create() wraps the providers for the component.
 * newInstance() builds a presenter without the field injection step.
 */
package com.beldetro.yuerfm.audio_details.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.audio_details.mvp.contract.AudioDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the presenter in two steps: constructor injection of model and view, then field
 * injection of mErrorHandler.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioDetailsPersenter_Factory implements Factory<AudioDetailsPersenter> {
  // Each provider is read on every get(), so each presenter is built from the values current at
  // that time.
  private final Provider<AudioDetailsContract.Model> modelProvider;

  private final Provider<AudioDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioDetailsPersenter_Factory(Provider<AudioDetailsContract.Model> modelProvider,
      Provider<AudioDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AudioDetailsPersenter get() {
    // mErrorHandler is still null inside the constructor; it is set only after newInstance
    // returns.
    AudioDetailsPersenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    AudioDetailsPersenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AudioDetailsPersenter_Factory create(
      Provider<AudioDetailsContract.Model> modelProvider,
      Provider<AudioDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Only stores the providers; no presenter is built until get() is called.
    return new AudioDetailsPersenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AudioDetailsPersenter newInstance(AudioDetailsContract.Model model,
      AudioDetailsContract.View rootView) {
    // The presenter this returns still has mErrorHandler unset. Callers that use it directly must
    // inject that field themselves.
    return new AudioDetailsPersenter(model, rootView);
  }
}
