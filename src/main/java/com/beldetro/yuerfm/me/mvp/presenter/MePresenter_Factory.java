/*
 * Builds MePresenter instances for Dagger. get pulls the model and view from their providers,
 * calls the constructor through newInstance, then injects the error handler, so every call returns
 * a new, fully set presenter.
 */
package com.beldetro.yuerfm.me.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.me.mvp.contract.MeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the presenter through its constructor, then fills the field-injected
 * members.
 */
public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<MeContract.Model> modelProvider;

  private final Provider<MeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MePresenter_Factory(
      Provider<MeContract.Model> modelProvider,
      Provider<MeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MePresenter get() {
    // The constructor has to run first because the field setter needs an existing instance; the
    // handler is fetched anew from its provider on each get.
    MePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MePresenter_Factory create(
      Provider<MeContract.Model> modelProvider,
      Provider<MeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * This is a bare constructor call with no field injection, so a caller using it directly must
   * set mErrorHandler itself.
   */
  public static MePresenter newInstance(MeContract.Model model, MeContract.View rootView) {
    return new MePresenter(model, rootView);
  }
}
