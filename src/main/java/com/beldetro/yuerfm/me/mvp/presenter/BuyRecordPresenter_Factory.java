/*
 * Supplies BuyRecordPresenter instances from four providers and keeps no instance of its own. Each
 * get() therefore returns a new presenter, and the component's DoubleCheck is what keeps just one.
 * create() builds the factory, and newInstance() builds a presenter whose fields are still unset.
 */
package com.beldetro.yuerfm.me.mvp.presenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.me.mvp.contract.BuyRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the presenter through its constructor, then fills the field-injected
 * members.
 */
public final class BuyRecordPresenter_Factory implements Factory<BuyRecordPresenter> {
  private final Provider<BuyRecordContract.Model> modelProvider;

  private final Provider<BuyRecordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  public BuyRecordPresenter_Factory(
      Provider<BuyRecordContract.Model> modelProvider,
      Provider<BuyRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
  }

  @Override
  public BuyRecordPresenter get() {
    // The fields are set only after the constructor returns, so the constructor cannot use
    // mErrorHandler or delegateAdapter.
    BuyRecordPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BuyRecordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // With the component's memoized provider, this is the same adapter that is injected into the
    // activity.
    BuyRecordPresenter_MembersInjector.injectDelegateAdapter(instance, delegateAdapterProvider.get());
    return instance;
  }

  public static BuyRecordPresenter_Factory create(
      Provider<BuyRecordContract.Model> modelProvider,
      Provider<BuyRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    return new BuyRecordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, delegateAdapterProvider);
  }

  /**
   * Returns a presenter whose injected fields are still null. Callers must set them, as get()
   * does.
   */
  public static BuyRecordPresenter newInstance(BuyRecordContract.Model model, BuyRecordContract.View rootView) {
    return new BuyRecordPresenter(model, rootView);
  }
}
