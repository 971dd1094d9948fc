/*
 * Builds ShopinPresenter instances: the model and view go into its constructor, then a
 * DelegateAdapter and an RxErrorHandler are set on its fields through the members injector's
 * static setters. Each get call asks every provider again, so whether these objects are shared
 * depends on the providers given to create or the constructor.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.shopin.mvp.contract.ShopinContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopinPresenter_Factory implements Factory<ShopinPresenter> {
  private final Provider<ShopinContract.Model> modelProvider;

  private final Provider<ShopinContract.View> rootViewProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShopinPresenter_Factory(
      Provider<ShopinContract.Model> modelProvider,
      Provider<ShopinContract.View> rootViewProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ShopinPresenter get() {
    ShopinPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Both fields are set after construction, adapter first and handler second, so neither is
    // available inside the ShopinPresenter constructor.
    ShopinPresenter_MembersInjector.injectDelegateAdapter(instance, delegateAdapterProvider.get());
    ShopinPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ShopinPresenter_Factory create(
      Provider<ShopinContract.Model> modelProvider,
      Provider<ShopinContract.View> rootViewProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShopinPresenter_Factory(modelProvider, rootViewProvider, delegateAdapterProvider, mErrorHandlerProvider);
  }

  /**
   * Creates a presenter with neither field set; callers must inject the adapter and the handler
   * themselves.
   */
  public static ShopinPresenter newInstance(ShopinContract.Model model, ShopinContract.View rootView) {
    return new ShopinPresenter(model, rootView);
  }
}
