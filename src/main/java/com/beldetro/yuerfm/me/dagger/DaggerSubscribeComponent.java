/*
 * Wires the subscription screen. build() takes the view, the activity and an AppComponent, and
 * initialize() links providers for the model, layout manager, adapter and presenter. inject() then
 * copies them into a SubscribeActivity. Besides the model, view, error handler and adapter, the
 * presenter also receives the AppManager that AppComponent exports.
 */
package com.beldetro.yuerfm.me.dagger;

import android.app.Activity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.AppManager;
import com.lx.base.BaseActivity_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.me.SubscribeActivity;
import com.beldetro.yuerfm.me.SubscribeActivity_MembersInjector;
import com.beldetro.yuerfm.me.mvp.contract.SubscribeContract;
import com.beldetro.yuerfm.me.mvp.model.SubscribeModel;
import com.beldetro.yuerfm.me.mvp.model.SubscribeModel_Factory;
import com.beldetro.yuerfm.me.mvp.presenter.SubscribePresenter;
import com.beldetro.yuerfm.me.mvp.presenter.SubscribePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for SubscribeActivity. The layout manager and the adapter built on it are
 * memoized, so the activity and the presenter share one DelegateAdapter.
 */
public final class DaggerSubscribeComponent implements SubscribeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SubscribeModel> subscribeModelProvider;

  private Provider<SubscribeContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Activity> activityProvider;

  private Provider<VirtualLayoutManager> proideVirtualLatoutManagerProvider;

  private Provider<DelegateAdapter> proideDelegateAdapterProvider;

  private Provider<SubscribePresenter> subscribePresenterProvider;

  /**
   * Stored directly so that injection hands the activity the exact view passed to the builder.
   */
  private final SubscribeContract.View view;

  private DaggerSubscribeComponent(AppComponent appComponent, SubscribeContract.View viewParam,
      Activity activityParam) {

    this.view = viewParam;
    // initialize() must finish before inject() runs, because injection reads only the provider
    // fields that initialize() sets.
    initialize(appComponent, viewParam, activityParam);
  }

  public static SubscribeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent,
      final SubscribeContract.View viewParam,
      final Activity activityParam) {
    // This provider asks AppComponent again on every get(). The DoubleCheck around the model means
    // that happens once per component.
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    this.subscribeModelProvider =
        DoubleCheck.provider(SubscribeModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    // Read only when the presenter is first built. Like the other AppComponent wrappers, it throws
    // if AppComponent returns null.
    this.appManagerProvider = new com_lx_component_AppComponent_appManager(appComponent);
    this.activityProvider = InstanceFactory.create(activityParam);
    // Each provider is created after the providers it wraps. The adapter factory below needs this
    // layout-manager provider to exist already.
    this.proideVirtualLatoutManagerProvider =
        DoubleCheck.provider(
            VlManager_ProideVirtualLatoutManagerFactory.create(activityProvider));
    // Built from the memoized layout-manager provider above, so the adapter always wraps the same
    // manager that the activity receives.
    this.proideDelegateAdapterProvider =
        DoubleCheck.provider(
            VlManager_ProideDelegateAdapterFactory.create(
                proideVirtualLatoutManagerProvider));
    // The raw Provider cast lets the SubscribeModel provider fill the SubscribeContract.Model
    // binding from SubscribeModule. The cast is needed because Provider generics are invariant.
    this.subscribePresenterProvider =
        DoubleCheck.provider(
            SubscribePresenter_Factory.create(
                (Provider) subscribeModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                proideDelegateAdapterProvider));
  }

  @Override
  public void inject(SubscribeActivity subscribeActivity) {
    injectSubscribeActivity(subscribeActivity);
  }

  private SubscribeActivity injectSubscribeActivity(SubscribeActivity instance) {
    // Getting the presenter builds the layout manager and the adapter as a side effect. The next
    // two get() calls therefore return those cached instances.
    BaseActivity_MembersInjector.<SubscribePresenter>injectMPresenter(
        instance, subscribePresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, view);
    SubscribeActivity_MembersInjector.injectVirtualLayoutManager(
        instance, proideVirtualLatoutManagerProvider.get());
    SubscribeActivity_MembersInjector.injectDelegateAdapter(
        instance, proideDelegateAdapterProvider.get());
    return instance;
  }

  /**
   * The setters reject null with NullPointerException and may be called in any order. build()
   * throws IllegalStateException for any input left unset.
   */
  private static final class Builder implements SubscribeComponent.Builder {
    private SubscribeContract.View view;

    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder view(SubscribeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SubscribeComponent build() {
      Preconditions.checkBuilderRequirement(view, SubscribeContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubscribeComponent(appComponent, view, activity);
    }
  }

  /**
   * Looks up the repository manager on each get() and turns a null result into a
   * NullPointerException.
   */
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

  /**
   * Does the same lookup for the error handler.
   */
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

  /**
   * Does the same lookup for the AppManager that is passed to the presenter.
   */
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
}
