/*
 * Sets the injected error handler on an existing SchoolVideoPlayPresenter, either through
 * injectMembers with the stored provider or through the static setter that the factory also calls.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SchoolVideoPlayPresenter_MembersInjector implements MembersInjector<SchoolVideoPlayPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SchoolVideoPlayPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SchoolVideoPlayPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SchoolVideoPlayPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SchoolVideoPlayPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the direct assignment works because the
   * field has no access modifier and this class is in the same package.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.shopin.mvp.presenter.SchoolVideoPlayPresenter.mErrorHandler")
  public static void injectMErrorHandler(SchoolVideoPlayPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
