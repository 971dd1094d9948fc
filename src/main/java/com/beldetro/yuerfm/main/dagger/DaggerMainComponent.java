/*
 * Builds and holds the object graph behind MainActivity. The builder checks that the activity,
 * view and app component were all given, and initialize then wires every provider once. The model,
 * the four fragments, their list, the pager adapter and the presenter are wrapped in DoubleCheck,
 * so each is made once per component. The repository manager and error handler are asked from the
 * app component on every get. inject hands the single presenter and the view to the activity.
 */
package com.beldetro.yuerfm.main.dagger;

import android.app.Activity;

import com.lx.base.BaseActivity_MembersInjector;
import com.lx.base.BaseFragment;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.main.HomeSeleFragmet;
import com.beldetro.yuerfm.main.MainActivity;
import com.beldetro.yuerfm.main.mvp.contract.MainContract;
import com.beldetro.yuerfm.main.mvp.model.MainModel;
import com.beldetro.yuerfm.main.mvp.model.MainModel_Factory;
import com.beldetro.yuerfm.main.mvp.presenter.MainPresenter;
import com.beldetro.yuerfm.main.mvp.presenter.MainPresenter_Factory;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.shopin.ShopinFrgment;
import com.beldetro.yuerfm.tv.TvFrgment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Object graph for MainActivity. The fragments, their list and the pager adapter are memoized, so
 * the presenter's fields and the pager hold the same four fragments.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMainComponent implements MainComponent {
  // Not cached: each get asks the app component again.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.View> viewProvider;

  private Provider<HomeBaseFragment> provideHomeBaseFragmentProvider;

  private Provider<TvFrgment> provideTvFrgmentProvider;

  private Provider<ShopinFrgment> provideShopinFrgmentProvider;

  private Provider<MeFrgment> provideMeFrgmentProvider;

  private Provider<List<BaseFragment>> provideFragmentsProvider;

  private Provider<Activity> activityProvider;

  private Provider<HomeSeleFragmet> provideHomeSeleFragmetProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  // Kept directly because injectMainActivity passes it on without going through a provider.
  private final MainContract.View view;

  private DaggerMainComponent(AppComponent appComponent, MainContract.View viewParam,
      Activity activityParam) {

    this.view = viewParam;
    // Providers are only wired here; no model, fragment or presenter is created until its first
    // get.
    initialize(appComponent, viewParam, activityParam);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent,
      final MainContract.View viewParam,
      final Activity activityParam) {
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    // DoubleCheck keeps the first MainModel, so the presenter and any later get share that one
    // object.
    this.mainModelProvider =
        DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideHomeBaseFragmentProvider =
        DoubleCheck.provider(MainModule_ProvideHomeBaseFragmentFactory.create());
    this.provideTvFrgmentProvider =
        DoubleCheck.provider(MainModule_ProvideTvFrgmentFactory.create());
    this.provideShopinFrgmentProvider =
        DoubleCheck.provider(MainModule_ProvideShopinFrgmentFactory.create());
    this.provideMeFrgmentProvider =
        DoubleCheck.provider(MainModule_ProvideMeFrgmentFactory.create());
    // The list draws on the same cached fragment providers, so list element 3 is the very
    // MeFrgment that the presenter receives in its own field.
    this.provideFragmentsProvider =
        DoubleCheck.provider(
            MainModule_ProvideFragmentsFactory.create(
                provideHomeBaseFragmentProvider,
                provideTvFrgmentProvider,
                provideShopinFrgmentProvider,
                provideMeFrgmentProvider));
    this.activityProvider = InstanceFactory.create(activityParam);
    // Built from the bound activity and the cached list, so the adapter's pages are those same
    // fragment objects.
    this.provideHomeSeleFragmetProvider =
        DoubleCheck.provider(
            MainModule_ProvideHomeSeleFragmetFactory.create(activityProvider, provideFragmentsProvider));
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    // Wired last because it consumes every provider above. The raw cast lets the MainModel
    // provider be passed where the factory expects a provider of the contract's Model.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                (Provider) mainModelProvider,
                viewProvider,
                provideFragmentsProvider,
                provideHomeSeleFragmetProvider,
                provideMeFrgmentProvider,
                provideHomeBaseFragmentProvider,
                provideTvFrgmentProvider,
                provideShopinFrgmentProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The presenter provider is cached, so a second inject would receive the same presenter, not a
    // new one.
    BaseActivity_MembersInjector.<MainPresenter>injectMPresenter(instance, mainPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, view);
    return instance;
  }

  private static final class Builder implements MainComponent.Builder {
    private Activity activity;

    private MainContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder activity(Activity activity) {
      // A null argument fails at once, in the setter, rather than later at build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder view(MainContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainComponent build() {
      // All three values must have been set; a missing one throws an error that names its type.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(view, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(appComponent, view, activity);
    }
  }

  private static class com_lx_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component throws here instead of reaching the model.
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
}
