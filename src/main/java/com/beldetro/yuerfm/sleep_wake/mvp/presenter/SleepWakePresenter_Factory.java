/*
 * Creates SleepWakePresenter instances: get builds the presenter through its constructor with a
 * model and view from their providers, then sets the field-injected mErrorHandler through
 * SleepWakePresenter_MembersInjector. The error handler is therefore still null inside the
 * constructor and is set only once get has injected it. Each get call makes a new presenter;
 * caching is left to the caller, such as the DoubleCheck wrapper in the component.
 */
package com.beldetro.yuerfm.sleep_wake.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.sleep_wake.mvp.contract.SleepWakeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepWakePresenter_Factory implements Factory<SleepWakePresenter> {
  private final Provider<SleepWakeContract.Model> modelProvider;

  private final Provider<SleepWakeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SleepWakePresenter_Factory(Provider<SleepWakeContract.Model> modelProvider,
      Provider<SleepWakeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SleepWakePresenter get() {
    SleepWakePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SleepWakePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SleepWakePresenter_Factory create(
      Provider<SleepWakeContract.Model> modelProvider,
      Provider<SleepWakeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SleepWakePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SleepWakePresenter newInstance(SleepWakeContract.Model model,
      SleepWakeContract.View rootView) {
    return new SleepWakePresenter(model, rootView);
  }
}
