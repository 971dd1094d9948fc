/*
 * Sets SubscribePresenter's three @Inject fields on an instance that already exists. injectMembers
 * takes one value from each provider and hands it to the matching static setter, which writes the
 * package-visible field directly. SubscribePresenter_Factory calls the same static setters after
 * it constructs a presenter.
 */
package com.beldetro.yuerfm.me.mvp.presenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.AppManager;
import com.lx.net.erro.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SubscribePresenter_MembersInjector implements MembersInjector<SubscribePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  public SubscribePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
  }

  /**
   * Only wraps the three providers; values are read on each injectMembers call.
   */
  public static MembersInjector<SubscribePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    return new SubscribePresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, delegateAdapterProvider);
  }

  @Override
  public void injectMembers(SubscribePresenter instance) {
    // Each call reads every provider again, so the values come from the providers at the time of
    // injection.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectDelegateAdapter(instance, delegateAdapterProvider.get());
  }

  /**
   * Records the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.me.mvp.presenter.SubscribePresenter.mErrorHandler")
  public static void injectMErrorHandler(SubscribePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.me.mvp.presenter.SubscribePresenter.mAppManager")
  public static void injectMAppManager(SubscribePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.me.mvp.presenter.SubscribePresenter.delegateAdapter")
  public static void injectDelegateAdapter(SubscribePresenter instance,
      DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }
}
