/*
 * Builds SchoolVideoPlayPresenter instances from three providers: the model and view go into the
 * constructor, and the error handler is set on the field afterwards. Each get call asks every
 * provider again, so whether instances are shared depends on the providers passed in.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolVideoPlayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolVideoPlayPresenter_Factory implements Factory<SchoolVideoPlayPresenter> {
  private final Provider<SchoolVideoPlayContract.Model> modelProvider;

  private final Provider<SchoolVideoPlayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SchoolVideoPlayPresenter_Factory(
      Provider<SchoolVideoPlayContract.Model> modelProvider,
      Provider<SchoolVideoPlayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SchoolVideoPlayPresenter get() {
    SchoolVideoPlayPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The handler is set only after construction, through the same static setter the members
    // injector uses, so the constructor cannot rely on it.
    SchoolVideoPlayPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SchoolVideoPlayPresenter_Factory create(
      Provider<SchoolVideoPlayContract.Model> modelProvider,
      Provider<SchoolVideoPlayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SchoolVideoPlayPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter without the error handler; a caller using this directly must inject that
   * field itself.
   */
  public static SchoolVideoPlayPresenter newInstance(SchoolVideoPlayContract.Model model,
      SchoolVideoPlayContract.View rootView) {
    return new SchoolVideoPlayPresenter(model, rootView);
  }
}
