/*
 * Static setters that write the error handler and the DelegateAdapter straight into a
 * BuyRecordPresenter's fields after it is constructed; those fields must stay non-private for the
 * assignments to compile, and each call overwrites whatever the field held before.
 */
package com.beldetro.yuerfm.me.mvp.presenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.net.erro.RxErrorHandler;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the package-private field-injected members of a BuyRecordPresenter the factory has built.
 */
public final class BuyRecordPresenter_MembersInjector {
  /**
   * The private constructor means the class is only ever used through its static setters.
   */
  private BuyRecordPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.me.mvp.presenter.BuyRecordPresenter.mErrorHandler")
  public static void injectMErrorHandler(BuyRecordPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.me.mvp.presenter.BuyRecordPresenter.delegateAdapter")
  public static void injectDelegateAdapter(BuyRecordPresenter instance, DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }
}
