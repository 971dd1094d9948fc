/*
 * Sets the DelegateAdapter and RxErrorHandler fields on an existing ShopinPresenter, in the same
 * order the factory uses, either from the stored providers in injectMembers or through the two
 * static setters.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.net.erro.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShopinPresenter_MembersInjector implements MembersInjector<ShopinPresenter> {
  private final Provider<DelegateAdapter> delegateAdapterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShopinPresenter_MembersInjector(
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.delegateAdapterProvider = delegateAdapterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ShopinPresenter> create(
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShopinPresenter_MembersInjector(delegateAdapterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ShopinPresenter instance) {
    // Each call pulls a fresh value from each provider, so two injected presenters may get
    // different adapters unless the provider returns one shared instance.
    injectDelegateAdapter(instance, delegateAdapterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly; the annotation records which field this setter fills.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.shopin.mvp.presenter.ShopinPresenter.delegateAdapter")
  public static void injectDelegateAdapter(ShopinPresenter instance,
      DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }

  /**
   * Same direct field write for the error handler, done after the adapter in injectMembers.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.shopin.mvp.presenter.ShopinPresenter.mErrorHandler")
  public static void injectMErrorHandler(ShopinPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
