/*
 * Static setter that writes the error handler into a MePresenter's package-private field;
 * MePresenter_Factory.get calls it right after the constructor.
 */
package com.beldetro.yuerfm.me.mvp.presenter;

import com.lx.net.erro.RxErrorHandler;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the package-private field-injected members of a MePresenter the factory has built.
 */
public final class MePresenter_MembersInjector {
  private MePresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.me.mvp.presenter.MePresenter.mErrorHandler")
  public static void injectMErrorHandler(MePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
