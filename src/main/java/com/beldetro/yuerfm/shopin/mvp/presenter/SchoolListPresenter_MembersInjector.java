/*
 * Sets the injected RxErrorHandler field on an existing SchoolListPresenter. The static helper is
 * also what the presenter factory calls right after construction.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SchoolListPresenter_MembersInjector implements MembersInjector<SchoolListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SchoolListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SchoolListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SchoolListPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SchoolListPresenter instance) {
    // Takes a fresh value from the provider on each call and delegates to the static setter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.shopin.mvp.presenter.SchoolListPresenter.mErrorHandler")
  public static void injectMErrorHandler(SchoolListPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, which works because this class shares the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
