/*
 * Builds and holds the home fragment's object graph. The builder collects the activity, view,
 * fragment and app component, and initialize() wires the providers. inject() then pushes the
 * presenter, layout manager, delegate adapter, title adapter and age window into a fragment.
 * Bindings wrapped in DoubleCheck are created on their first get() and reused for the life of this
 * component, so each component has one presenter, one title list and one delegate adapter. Values
 * from AppComponent come through pass-through providers that ask again on every get().
 */
package com.beldetro.yuerfm.home.dagger;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.AppManager;
import com.lx.LoadingHandler;
import com.lx.base.BaseFragment_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.home.HomeBaseFragment_MembersInjector;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter_Factory;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.mvp.contract.HomeBaseContract;
import com.beldetro.yuerfm.home.mvp.model.HomeBaseModel;
import com.beldetro.yuerfm.home.mvp.model.HomeBaseModel_Factory;
import com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter;
import com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter_Factory;
import com.beldetro.yuerfm.home.pop.HomeBabyAgePopWindow;
import com.beldetro.yuerfm.home.pop.HomeBabyAgePopWindow_Factory;
import com.beldetro.yuerfm.tv.dageger.VlManager_ProideDelegateAdapterFactory;
import com.beldetro.yuerfm.tv.dageger.VlManager_ProideVirtualLatoutManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Object graph for HomeBaseFragment. Everything is memoized, so the title list the presenter
 * fills is the one the title adapter shows, and the delegate adapter the presenter fills is the
 * one the fragment's list shows.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerHomeBaseComponent implements HomeBaseComponent {
  // Pass-through to AppComponent.repositoryManager(); HomeBaseModel is built from it.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HomeBaseModel> homeBaseModelProvider;

  private Provider<HomeBaseContract.View> viewProvider;

  private Provider<HomeBaseFragment> homeBaseFragmentProvider;

  // Memoized list shared by the title adapter and the presenter; whatever one adds to it, the
  // other holds too.
  private Provider<ArrayList<HomeTabSharBean.CateBean>> provideTitleListProvider;

  private Provider<HomeTitleAdapter> homeTitleAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<LoadingHandler<HomeTabSharBean>> provideLoadingHandlerProvider;

  private Provider<Activity> activityProvider;

  private Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider;

  private Provider<VirtualLayoutManager> proideVirtualLatoutManagerProvider;

  private Provider<DelegateAdapter> proideDelegateAdapterProvider;

  private Provider<HomeBasePresenter> homeBasePresenterProvider;

  // The view passed to the builder, kept apart from viewProvider for the direct injectMView call.
  private final HomeBaseContract.View view;

  // Private: instances come from Builder.build(), which has already rejected missing or null
  // inputs.
  private DaggerHomeBaseComponent(AppComponent appComponent, HomeBaseContract.View viewParam,
      Activity activityParam, HomeBaseFragment homeBaseFragmentParam) {

    this.view = viewParam;
    initialize(appComponent, viewParam, activityParam, homeBaseFragmentParam);
  }

  public static HomeBaseComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here. Each factory is created with references to providers that are already
  // assigned, so a provider must be set before anything that consumes it. Moving a line up would
  // pass a null field into a factory.
  private void initialize(
      final AppComponent appComponent,
      final HomeBaseContract.View viewParam,
      final Activity activityParam,
      final HomeBaseFragment homeBaseFragmentParam) {
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    // DoubleCheck caches the first get(), giving one model per component even though the factory
    // itself builds a new one each call.
    this.homeBaseModelProvider =
        DoubleCheck.provider(HomeBaseModel_Factory.create(repositoryManagerProvider));
    // InstanceFactory returns the same builder-supplied object on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.homeBaseFragmentProvider = InstanceFactory.create(homeBaseFragmentParam);
    this.provideTitleListProvider =
        DoubleCheck.provider(HomeBaseModule_ProvideTitleListFactory.create());
    // The fragment fills the listener slot: HomeBaseModule binds it as the tabs' click listener.
    this.homeTitleAdapterProvider =
        DoubleCheck.provider(
            HomeTitleAdapter_Factory.create(
                provideTitleListProvider, (Provider) homeBaseFragmentProvider));
    // RxErrorHandler, AppManager and Application come from the parent AppComponent and are not
    // scoped here.
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    this.appManagerProvider = new com_lx_component_AppComponent_appManager(appComponent);
    this.applicationProvider = new com_lx_component_AppComponent_application(appComponent);
    // Memoized, so the presenter gets one LoadingHandler per component.
    this.provideLoadingHandlerProvider =
        DoubleCheck.provider(HomeBaseModule_ProvideLoadingHandlerFactory.create());
    this.activityProvider = InstanceFactory.create(activityParam);
    // One popup window per component, built on the activity given to the builder.
    this.homeBabyAgePopWindowProvider =
        DoubleCheck.provider(HomeBabyAgePopWindow_Factory.create(activityProvider));
    // The layout manager is memoized, so the one the delegate adapter is built on is the same one
    // injected into the fragment.
    this.proideVirtualLatoutManagerProvider =
        DoubleCheck.provider(VlManager_ProideVirtualLatoutManagerFactory.create(activityProvider));
    this.proideDelegateAdapterProvider =
        DoubleCheck.provider(
            VlManager_ProideDelegateAdapterFactory.create(proideVirtualLatoutManagerProvider));
    // The raw cast lets the HomeBaseModel provider fill the presenter factory's model slot;
    // HomeBaseModule binds HomeBaseContract.Model to HomeBaseModel.
    this.homeBasePresenterProvider =
        DoubleCheck.provider(
            HomeBasePresenter_Factory.create(
                (Provider) homeBaseModelProvider,
                viewProvider,
                homeTitleAdapterProvider,
                provideTitleListProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider,
                provideLoadingHandlerProvider,
                homeBabyAgePopWindowProvider,
                proideDelegateAdapterProvider));
  }

  @Override
  public void inject(HomeBaseFragment homeBaseFragment) {
    // Calling inject() on a second fragment gives it the same memoized presenter, adapters and
    // window as the first.
    injectHomeBaseFragment(homeBaseFragment);
  }

  // Every get() here returns a memoized object, so the delegate adapter and layout manager the
  // fragment receives are the ones its presenter was wired with. The title adapter's listener is
  // the fragment given to the builder, which need not be this instance.
  private HomeBaseFragment injectHomeBaseFragment(HomeBaseFragment instance) {
    BaseFragment_MembersInjector.<HomeBasePresenter>injectMPresenter(
        instance, homeBasePresenterProvider.get());
    BaseFragment_MembersInjector.injectMView(instance, view);
    HomeBaseFragment_MembersInjector.injectVirtualLayoutManager(
        instance, proideVirtualLatoutManagerProvider.get());
    HomeBaseFragment_MembersInjector.injectDelegateAdapter(
        instance, proideDelegateAdapterProvider.get());
    HomeBaseFragment_MembersInjector.injectHomeTitleAdapter(instance, homeTitleAdapterProvider.get());
    HomeBaseFragment_MembersInjector.injectHomeBabyAgePopWindow(
        instance, homeBabyAgePopWindowProvider.get());
    return instance;
  }

  // Collects the four required inputs in any order; each setter rejects null at once with a
  // NullPointerException.
  private static final class Builder implements HomeBaseComponent.Builder {
    private Activity activity;

    private HomeBaseContract.View view;

    private HomeBaseFragment homeBaseFragment;

    private AppComponent appComponent;

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder view(HomeBaseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder homeBaseFragment(HomeBaseFragment homeBaseFragment) {
      this.homeBaseFragment = Preconditions.checkNotNull(homeBaseFragment);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeBaseComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(view, HomeBaseContract.View.class);
      Preconditions.checkBuilderRequirement(homeBaseFragment, HomeBaseFragment.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeBaseComponent(appComponent, view, activity, homeBaseFragment);
    }
  }

  // Pass-through provider: each get() asks the app component again and caches nothing, and a null
  // answer throws NullPointerException with the message below. The three classes after it follow
  // the same rule.
  private static class com_lx_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lx_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lx_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lx_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
