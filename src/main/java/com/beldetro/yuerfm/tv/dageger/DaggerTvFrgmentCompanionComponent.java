/*
 * Builds the object graph for one TvFrgment and injects it into that fragment. initialize wires
 * the providers once. Instances handed to the builder become InstanceFactory providers, and the
 * repository manager and error handler are fetched from AppComponent on each request. Every other
 * provider is wrapped in DoubleCheck, so it creates its object once and returns that object
 * afterwards. As a result, the fragment and the presenter share the same title list, title adapter
 * and delegate adapter. Each component is tied to the fragment passed to its builder.
 */
package com.beldetro.yuerfm.tv.dageger;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseFragment_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter_Factory;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.tv.TvFrgment;
import com.beldetro.yuerfm.tv.TvFrgment_MembersInjector;
import com.beldetro.yuerfm.tv.mvp.contract.TvFrgmentContract;
import com.beldetro.yuerfm.tv.mvp.model.TvFrgmentModel;
import com.beldetro.yuerfm.tv.mvp.model.TvFrgmentModel_Factory;
import com.beldetro.yuerfm.tv.mvp.presenter.TvFrgmentPresenter;
import com.beldetro.yuerfm.tv.mvp.presenter.TvFrgmentPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Object graph for TvFrgment. Everything is memoized, so the title list, title adapter, layout
 * managers and delegate adapter the fragment receives are the ones the presenter works with.
 */
public final class DaggerTvFrgmentCompanionComponent implements TvFrgmentCompanionComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TvFrgmentModel> tvFrgmentModelProvider;

  private Provider<TvFrgmentContract.View> viewProvider;

  private Provider<ArrayList<HomeTabSharBean.CateBean>> provideTitleListProvider;

  private Provider<TvFrgment> tvFrgmentProvider;

  private Provider<HomeTitleAdapter> homeTitleAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Activity> activityProvider;

  private Provider<VirtualLayoutManager> proideVirtualLatoutManagerProvider;

  private Provider<DelegateAdapter> proideDelegateAdapterProvider;

  private Provider<RecyclerView.LayoutManager> provideHomeLayoutManagerProvider;

  private Provider<TvFrgmentPresenter> tvFrgmentPresenterProvider;

  /**
   * Kept directly because injectTvFrgment hands the view itself to the fragment instead of going
   * through viewProvider.
   */
  private final TvFrgmentContract.View view;

  private DaggerTvFrgmentCompanionComponent(AppComponent appComponent,
      TvFrgmentContract.View viewParam, Activity activityParam, TvFrgment tvFrgmentParam) {

    this.view = viewParam;
    initialize(appComponent, viewParam, activityParam, tvFrgmentParam);
  }

  public static TvFrgmentCompanionComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent,
      final TvFrgmentContract.View viewParam,
      final Activity activityParam,
      final TvFrgment tvFrgmentParam) {
    // Not memoized: every get() asks AppComponent again, and a null answer fails the checkNotNull
    // in the wrapper class below.
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    // Providers are created in dependency order because each factory receives the providers it
    // needs at creation. Moving a line above one it uses would pass a field that is still null.
    this.tvFrgmentModelProvider =
        DoubleCheck.provider(TvFrgmentModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // The factory's own instance is shared, but the list it returns is new per call; the wrapper
    // keeps one list for the adapter and the presenter.
    this.provideTitleListProvider =
        DoubleCheck.provider(TvFrgmentCompanionModole_ProvideTitleListFactory.create());
    this.tvFrgmentProvider = InstanceFactory.create(tvFrgmentParam);
    // The raw Provider cast lets the fragment provider stand in where the factory expects a
    // provider of the title click listener. The module's @Binds maps TvFrgment to that interface,
    // so the fragment itself is the listener.
    this.homeTitleAdapterProvider =
        DoubleCheck.provider(
            HomeTitleAdapter_Factory.create(provideTitleListProvider, (Provider) tvFrgmentProvider));
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    this.activityProvider = InstanceFactory.create(activityParam);
    this.proideVirtualLatoutManagerProvider =
        DoubleCheck.provider(
            VlManager_ProideVirtualLatoutManagerFactory.create(activityProvider));
    // The delegate adapter is built from the memoized virtual layout manager, so it works with the
    // same layout manager object that the fragment is given.
    this.proideDelegateAdapterProvider =
        DoubleCheck.provider(
            VlManager_ProideDelegateAdapterFactory.create(
                proideVirtualLatoutManagerProvider));
    // A separate layout manager from the same Activity, injected into the fragment as its title
    // layout manager.
    this.provideHomeLayoutManagerProvider =
        DoubleCheck.provider(VlManager_ProvideHomeLayoutManagerFactory.create(activityProvider));
    // The model provider is cast raw because the presenter factory wants a TvFrgmentContract.Model
    // provider, and @Binds maps that to TvFrgmentModel. The presenter receives the same memoized
    // title adapter, title list and delegate adapter that injection gives the fragment.
    this.tvFrgmentPresenterProvider =
        DoubleCheck.provider(
            TvFrgmentPresenter_Factory.create(
                (Provider) tvFrgmentModelProvider,
                viewProvider,
                homeTitleAdapterProvider,
                provideTitleListProvider,
                rxErrorHandlerProvider,
                proideDelegateAdapterProvider));
  }

  @Override
  public void inject(TvFrgment tvFrgment) {
    injectTvFrgment(tvFrgment);
  }

  /**
   * Each get() returns the memoized object, so calling inject again hands out the same presenter
   * and adapters. A second fragment injected from this component would get objects built for the
   * first one, including its title click listener.
   */
  private TvFrgment injectTvFrgment(TvFrgment instance) {
    BaseFragment_MembersInjector.<TvFrgmentPresenter>injectMPresenter(
        instance, tvFrgmentPresenterProvider.get());
    BaseFragment_MembersInjector.injectMView(instance, view);
    TvFrgment_MembersInjector.injectVirtualLayoutManager(
        instance, proideVirtualLatoutManagerProvider.get());
    TvFrgment_MembersInjector.injectDelegateAdapter(
        instance, proideDelegateAdapterProvider.get());
    TvFrgment_MembersInjector.injectHomeTitleAdapter(instance, homeTitleAdapterProvider.get());
    TvFrgment_MembersInjector.injectTitleLayoutManager(
        instance, provideHomeLayoutManagerProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once through checkNotNull. build then throws if any of the four
   * was never set, naming the missing type.
   */
  private static final class Builder implements TvFrgmentCompanionComponent.Builder {
    private TvFrgmentContract.View view;

    private Activity activity;

    private TvFrgment tvFrgment;

    private AppComponent appComponent;

    @Override
    public Builder view(TvFrgmentContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder tvFrgment(TvFrgment tvFrgment) {
      this.tvFrgment = Preconditions.checkNotNull(tvFrgment);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TvFrgmentCompanionComponent build() {
      Preconditions.checkBuilderRequirement(view, TvFrgmentContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(tvFrgment, TvFrgment.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTvFrgmentCompanionComponent(appComponent, view, activity, tvFrgment);
    }
  }

  private static class com_lx_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message instead of
      // reaching the model factory.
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
