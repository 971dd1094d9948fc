/*
 * Fills the six injected fields of an existing HomePresenter. injectMembers takes one value from
 * each stored provider and passes it to a static setter that assigns one field.
 * HomePresenter_Factory uses these same setters right after construction, so the fields are filled
 * the same way on both routes. The model and view are not handled here because they are
 * constructor arguments.
 */
package com.beldetro.yuerfm.home.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.AppManager;
import com.lx.LoadingHandler;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.bean.HomeTopIcon;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  // One provider per @Inject field of HomePresenter, declared in the order the fields are
  // injected.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<LoadingHandler<List<HomeTopIcon>>> loadingHandlerProvider;

  // Keeps the providers unresolved until injectMembers runs.
  public HomePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<Activity> activityProvider,
      Provider<LoadingHandler<List<HomeTopIcon>>> loadingHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
    this.activityProvider = activityProvider;
    this.loadingHandlerProvider = loadingHandlerProvider;
  }

  // Exposes only the MembersInjector interface, so callers depend on injectMembers and not on this
  // class.
  public static MembersInjector<HomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<Activity> activityProvider,
      Provider<LoadingHandler<List<HomeTopIcon>>> loadingHandlerProvider) {
    return new HomePresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, delegateAdapterProvider, activityProvider, loadingHandlerProvider);
  }

  // Each call fetches fresh values from all six providers and overwrites the fields, so calling it
  // again on the same presenter swaps in whatever the providers now return.
  @Override
  public void injectMembers(HomePresenter instance) {
    // If any provider throws, the fields set before it stay changed and the fields after it keep
    // their old values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectDelegateAdapter(instance, delegateAdapterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectLoadingHandler(instance, loadingHandlerProvider.get());
  }

  // A direct field write, which works because the class shares HomePresenter's package and the
  // field is not private.
  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomePresenter.mErrorHandler")
  public static void injectMErrorHandler(HomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomePresenter.mAppManager")
  public static void injectMAppManager(HomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomePresenter.mApplication")
  public static void injectMApplication(HomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomePresenter.delegateAdapter")
  public static void injectDelegateAdapter(HomePresenter instance,
      DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }

  // Stores the Activity reference in the presenter, which then holds it for as long as the
  // presenter itself is kept.
  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomePresenter.activity")
  public static void injectActivity(HomePresenter instance, Activity activity) {
    instance.activity = activity;
  }

  // The element type must stay List<HomeTopIcon> to match the presenter's field declaration.
  @InjectedFieldSignature("com.beldetro.yuerfm.home.mvp.presenter.HomePresenter.loadingHandler")
  public static void injectLoadingHandler(HomePresenter instance,
      LoadingHandler<List<HomeTopIcon>> loadingHandler) {
    instance.loadingHandler = loadingHandler;
  }
}
