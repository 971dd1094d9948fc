/*
 * Builds HomeBasePresenter objects for Dagger. get() first resolves the model and view providers
 * and passes them to the constructor through newInstance. It then fills eight fields by calling
 * the static setters of HomeBasePresenter_MembersInjector. The ten providers are fixed when the
 * factory is made, and every get() call asks each of them again, so whether two presenters share a
 * dependency depends on how that provider is scoped.
 */
package com.beldetro.yuerfm.home.mvp.presenter;

import android.app.Application;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.AppManager;
import com.lx.LoadingHandler;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.mvp.contract.HomeBaseContract;
import com.beldetro.yuerfm.home.pop.HomeBabyAgePopWindow;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HomeBasePresenter_Factory implements Factory<HomeBasePresenter> {
  // Only this provider and rootViewProvider feed the constructor; the other eight feed fields
  // after construction.
  private final Provider<HomeBaseContract.Model> modelProvider;

  private final Provider<HomeBaseContract.View> rootViewProvider;

  private final Provider<HomeTitleAdapter> homeTitleAdapterProvider;

  private final Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<LoadingHandler<HomeTabSharBean>> loadingHandlerProvider;

  private final Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  // Only stores the providers and resolves none of them, so a provider that is not ready yet
  // causes no error until get() runs.
  public HomeBasePresenter_Factory(
      Provider<HomeBaseContract.Model> modelProvider,
      Provider<HomeBaseContract.View> rootViewProvider,
      Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<LoadingHandler<HomeTabSharBean>> loadingHandlerProvider,
      Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.homeTitleAdapterProvider = homeTitleAdapterProvider;
    this.titlelistProvider = titlelistProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.loadingHandlerProvider = loadingHandlerProvider;
    this.homeBabyAgePopWindowProvider = homeBabyAgePopWindowProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
  }

  // Each call builds a new presenter and calls get() once on each of the ten providers.
  @Override
  public HomeBasePresenter get() {
    // The constructor runs before any field is set, so inside HomeBasePresenter's constructor the
    // eight injected fields are still null.
    HomeBasePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are set one by one in this fixed order; if a provider throws part way, the presenter
    // is left half filled and is never returned.
    HomeBasePresenter_MembersInjector.injectHomeTitleAdapter(instance, homeTitleAdapterProvider.get());
    HomeBasePresenter_MembersInjector.injectTitlelist(instance, titlelistProvider.get());
    HomeBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomeBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HomeBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomeBasePresenter_MembersInjector.injectLoadingHandler(instance, loadingHandlerProvider.get());
    HomeBasePresenter_MembersInjector.injectHomeBabyAgePopWindow(instance, homeBabyAgePopWindowProvider.get());
    HomeBasePresenter_MembersInjector.injectDelegateAdapter(instance, delegateAdapterProvider.get());
    return instance;
  }

  // Takes the same ten providers in the same order as the constructor, and returns a new factory
  // on each call.
  public static HomeBasePresenter_Factory create(
      Provider<HomeBaseContract.Model> modelProvider,
      Provider<HomeBaseContract.View> rootViewProvider,
      Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<LoadingHandler<HomeTabSharBean>> loadingHandlerProvider,
      Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    return new HomeBasePresenter_Factory(modelProvider, rootViewProvider, homeTitleAdapterProvider, titlelistProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, loadingHandlerProvider, homeBabyAgePopWindowProvider, delegateAdapterProvider);
  }

  // Returns a presenter with only its constructor arguments set; a caller using this directly must
  // fill the fields itself, for example through HomeBasePresenter_MembersInjector.injectMembers.
  public static HomeBasePresenter newInstance(HomeBaseContract.Model model, HomeBaseContract.View rootView) {
    return new HomeBasePresenter(model, rootView);
  }
}
