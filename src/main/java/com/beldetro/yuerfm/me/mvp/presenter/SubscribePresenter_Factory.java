/*
 * Builds SubscribePresenter for dependency injection. get() constructs the presenter through
 * newInstance with the model and view, then sets its three injected fields through
 * SubscribePresenter_MembersInjector's static setters, in the same order that injectMembers uses.
 * Each call to get() reads every provider once and returns a new presenter.
 */
package com.beldetro.yuerfm.me.mvp.presenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.AppManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.me.mvp.contract.SubscribeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribePresenter_Factory implements Factory<SubscribePresenter> {
  /**
   * Providers are stored and only read inside get(), not when the factory is built.
   */
  private final Provider<SubscribeContract.Model> modelProvider;

  private final Provider<SubscribeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  public SubscribePresenter_Factory(
      Provider<SubscribeContract.Model> modelProvider,
      Provider<SubscribeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
  }

  @Override
  public SubscribePresenter get() {
    // The constructor runs first, so the injected fields are still null inside it and are filled
    // in just after.
    SubscribePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SubscribePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SubscribePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SubscribePresenter_MembersInjector.injectDelegateAdapter(instance, delegateAdapterProvider.get());
    return instance;
  }

  /**
   * Only wraps the five providers; nothing is resolved until get().
   */
  public static SubscribePresenter_Factory create(
      Provider<SubscribeContract.Model> modelProvider,
      Provider<SubscribeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    return new SubscribePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        delegateAdapterProvider);
  }

  /**
   * Constructs without field injection, so a caller must set mErrorHandler, mAppManager and
   * delegateAdapter before using the request methods.
   */
  public static SubscribePresenter newInstance(SubscribeContract.Model model, SubscribeContract.View rootView) {
    return new SubscribePresenter(model, rootView);
  }
}
