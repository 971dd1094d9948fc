/*
 * Builds HomePresenter objects for Dagger. get() resolves the model and view, constructs the
 * presenter through newInstance, and then sets six fields through HomePresenter_MembersInjector's
 * static setters. Each get() call asks every provider again, so sharing depends on provider
 * scoping. The Activity provider means each presenter is tied to whatever Activity that provider
 * supplies.
 */
package com.beldetro.yuerfm.home.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.AppManager;
import com.lx.LoadingHandler;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.bean.HomeTopIcon;
import com.beldetro.yuerfm.home.mvp.contract.HomeContract;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  // This provider and rootViewProvider are the constructor arguments; the six others feed fields.
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  // Supplies the Activity assigned to HomePresenter.activity; a presenter built outside an
  // activity-bound graph cannot resolve it.
  private final Provider<Activity> activityProvider;

  private final Provider<LoadingHandler<List<HomeTopIcon>>> loadingHandlerProvider;

  // Stores the eight providers without resolving any of them.
  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<Activity> activityProvider,
      Provider<LoadingHandler<List<HomeTopIcon>>> loadingHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
    this.activityProvider = activityProvider;
    this.loadingHandlerProvider = loadingHandlerProvider;
  }

  @Override
  public HomePresenter get() {
    // Construction happens first, so the six injected fields are still null inside HomePresenter's
    // constructor.
    HomePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the same order that HomePresenter_MembersInjector.injectMembers uses, with
    // one get() call on each provider.
    HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomePresenter_MembersInjector.injectDelegateAdapter(instance, delegateAdapterProvider.get());
    HomePresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    HomePresenter_MembersInjector.injectLoadingHandler(instance, loadingHandlerProvider.get());
    return instance;
  }

  // The parameter order must match the constructor, because every provider has a distinct type and
  // is passed straight through.
  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<Activity> activityProvider,
      Provider<LoadingHandler<List<HomeTopIcon>>> loadingHandlerProvider) {
    return new HomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, delegateAdapterProvider, activityProvider, loadingHandlerProvider);
  }

  // Returns a presenter with no fields injected; the caller must fill them, for example with
  // HomePresenter_MembersInjector.
  public static HomePresenter newInstance(HomeContract.Model model, HomeContract.View rootView) {
    return new HomePresenter(model, rootView);
  }
}
