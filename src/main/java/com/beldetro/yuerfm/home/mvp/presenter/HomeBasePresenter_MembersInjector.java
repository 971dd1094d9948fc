/*
 * Fills the injected fields of an already constructed HomeBasePresenter. injectMembers pulls one
 * value from each of eight stored providers and hands it to a matching static setter. Each setter
 * writes one presenter field directly. HomeBasePresenter_Factory calls the same static setters
 * right after construction, so both routes set the same fields in the same order. The setters need
 * no injector instance and can also be called alone.
 */
package com.beldetro.yuerfm.home.mvp.presenter;

import android.app.Application;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.AppManager;
import com.lx.LoadingHandler;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.pop.HomeBabyAgePopWindow;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HomeBasePresenter_MembersInjector implements MembersInjector<HomeBasePresenter> {
  // One provider per injected field of HomeBasePresenter; the model and view are absent because
  // they go through the constructor instead.
  private final Provider<HomeTitleAdapter> homeTitleAdapterProvider;

  private final Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<LoadingHandler<HomeTabSharBean>> loadingHandlerProvider;

  private final Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  // Keeps the providers unresolved; nothing is fetched until injectMembers is called.
  public HomeBasePresenter_MembersInjector(
      Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<LoadingHandler<HomeTabSharBean>> loadingHandlerProvider,
      Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    this.homeTitleAdapterProvider = homeTitleAdapterProvider;
    this.titlelistProvider = titlelistProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.loadingHandlerProvider = loadingHandlerProvider;
    this.homeBabyAgePopWindowProvider = homeBabyAgePopWindowProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
  }

  // Returns the MembersInjector interface type rather than this class, so callers only depend on
  // injectMembers.
  public static MembersInjector<HomeBasePresenter> create(
      Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<LoadingHandler<HomeTabSharBean>> loadingHandlerProvider,
      Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    return new HomeBasePresenter_MembersInjector(homeTitleAdapterProvider, titlelistProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, loadingHandlerProvider, homeBabyAgePopWindowProvider, delegateAdapterProvider);
  }

  // Calls get() once on each provider every time. Calling it twice on the same presenter replaces
  // all eight fields with whatever the providers return the second time.
  @Override
  public void injectMembers(HomeBasePresenter instance) {
    // The order matches HomeBasePresenter_Factory.get(). If a provider throws, the fields before
    // it are already set and the ones after it keep their old values.
    injectHomeTitleAdapter(instance, homeTitleAdapterProvider.get());
    injectTitlelist(instance, titlelistProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectLoadingHandler(instance, loadingHandlerProvider.get());
    injectHomeBabyAgePopWindow(instance, homeBabyAgePopWindowProvider.get());
    injectDelegateAdapter(instance, delegateAdapterProvider.get());
  }

  // Each setter writes the field by plain assignment, which only compiles because the class sits
  // in the presenter's package and the field is not private. The annotation names the exact field
  // being written.
  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter.homeTitleAdapter")
  public static void injectHomeTitleAdapter(
      HomeBasePresenter instance, HomeTitleAdapter homeTitleAdapter) {
    instance.homeTitleAdapter = homeTitleAdapter;
  }

  // The list is assigned by reference, not copied here, so changes the presenter makes are seen by
  // anyone else holding the same list object from this provider.
  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter.titlelist")
  public static void injectTitlelist(
      HomeBasePresenter instance, ArrayList<HomeTabSharBean.CateBean> titlelist) {
    instance.titlelist = titlelist;
  }

  // Assigns the handler with no null check; a null from the provider is stored as is.
  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter.mErrorHandler")
  public static void injectMErrorHandler(
      HomeBasePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter.mAppManager")
  public static void injectMAppManager(HomeBasePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter.mApplication")
  public static void injectMApplication(HomeBasePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The generic type must match the field's declared LoadingHandler<HomeTabSharBean>, or the
  // assignment will not compile.
  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter.loadingHandler")
  public static void injectLoadingHandler(
      HomeBasePresenter instance, LoadingHandler<HomeTabSharBean> loadingHandler) {
    instance.loadingHandler = loadingHandler;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter.homeBabyAgePopWindow")
  public static void injectHomeBabyAgePopWindow(
      HomeBasePresenter instance, HomeBabyAgePopWindow homeBabyAgePopWindow) {
    instance.homeBabyAgePopWindow = homeBabyAgePopWindow;
  }

  // Last field in the injection order, so it is set only after every other field has been filled.
  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter.delegateAdapter")
  public static void injectDelegateAdapter(
      HomeBasePresenter instance, DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }
}
