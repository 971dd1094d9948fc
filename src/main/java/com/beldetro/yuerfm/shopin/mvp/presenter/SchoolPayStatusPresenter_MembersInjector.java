/*
 * Fills the RxErrorHandler field of a SchoolPayStatusPresenter that already exists. The presenter
 * factory uses its static setter right after constructing each presenter, and injectMembers does
 * the same from the held provider.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SchoolPayStatusPresenter_MembersInjector implements MembersInjector<SchoolPayStatusPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SchoolPayStatusPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SchoolPayStatusPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SchoolPayStatusPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SchoolPayStatusPresenter instance) {
    // The provider is queried on every call, so each injection may receive a different handler
    // instance.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.shopin.mvp.presenter.SchoolPayStatusPresenter.mErrorHandler")
  public static void injectMErrorHandler(SchoolPayStatusPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A plain field write; this works only because the injector and the presenter share a package
    // and the field has package access.
    instance.mErrorHandler = mErrorHandler;
  }
}
