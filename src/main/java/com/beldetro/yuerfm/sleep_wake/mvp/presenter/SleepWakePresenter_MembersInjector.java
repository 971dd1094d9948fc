/*
 * Fills the presenter's mErrorHandler field after construction, either through injectMembers with
 * the stored provider or through the static injectMErrorHandler, which the presenter factory calls
 * directly. The field has package access, so only code in the presenter's package, such as this
 * class, can assign it.
 */
package com.beldetro.yuerfm.sleep_wake.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepWakePresenter_MembersInjector implements MembersInjector<SleepWakePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SleepWakePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SleepWakePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SleepWakePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SleepWakePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.sleep_wake.mvp.presenter.SleepWakePresenter.mErrorHandler")
  public static void injectMErrorHandler(SleepWakePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
