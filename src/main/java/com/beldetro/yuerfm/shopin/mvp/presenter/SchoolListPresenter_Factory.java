/*
 * Builds SchoolListPresenter instances for Dagger from three providers: the contract model, the
 * contract view and the RxErrorHandler. The constructor takes the first two, and the error handler
 * is set as a field afterwards.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolListPresenter_Factory implements Factory<SchoolListPresenter> {
  private final Provider<SchoolListContract.Model> modelProvider;

  private final Provider<SchoolListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SchoolListPresenter_Factory(
      Provider<SchoolListContract.Model> modelProvider,
      Provider<SchoolListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SchoolListPresenter get() {
    // The constructor runs first and field injection second, so mErrorHandler is still unset
    // inside the constructor. Each get() asks the providers again and returns a new presenter.
    SchoolListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SchoolListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SchoolListPresenter_Factory create(
      Provider<SchoolListContract.Model> modelProvider,
      Provider<SchoolListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SchoolListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from the model and view only, without the error handler; callers must
   * inject it before any request is made.
   */
  public static SchoolListPresenter newInstance(SchoolListContract.Model model,
      SchoolListContract.View rootView) {
    return new SchoolListPresenter(model, rootView);
  }
}
