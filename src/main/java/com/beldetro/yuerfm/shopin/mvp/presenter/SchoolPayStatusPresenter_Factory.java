/*
 * Creates SchoolPayStatusPresenter instances for Dagger. It holds providers for the contract
 * model, the contract view and the RxErrorHandler, constructs the presenter from the first two,
 * then sets the error handler through the members injector.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolPayStatusContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolPayStatusPresenter_Factory implements Factory<SchoolPayStatusPresenter> {
  private final Provider<SchoolPayStatusContract.Model> modelProvider;

  private final Provider<SchoolPayStatusContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SchoolPayStatusPresenter_Factory(
      Provider<SchoolPayStatusContract.Model> modelProvider,
      Provider<SchoolPayStatusContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SchoolPayStatusPresenter get() {
    // Each call pulls new values from all three providers and returns a new presenter. The error
    // handler is set after the constructor returns, so it is not available during construction.
    SchoolPayStatusPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SchoolPayStatusPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SchoolPayStatusPresenter_Factory create(
      Provider<SchoolPayStatusContract.Model> modelProvider,
      Provider<SchoolPayStatusContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Static entry point that only wraps the three providers.
    return new SchoolPayStatusPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Runs just the constructor and leaves mErrorHandler null; callers must set it through
   * SchoolPayStatusPresenter_MembersInjector.injectMErrorHandler before the presenter starts a
   * request.
   */
  public static SchoolPayStatusPresenter newInstance(SchoolPayStatusContract.Model model,
      SchoolPayStatusContract.View rootView) {
    return new SchoolPayStatusPresenter(model, rootView);
  }
}
