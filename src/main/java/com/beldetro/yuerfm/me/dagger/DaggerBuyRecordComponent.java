/*
 * Wires the purchase-record screen from three inputs: the view, the activity and an AppComponent.
 * build() collects them, and initialize() chains providers so that the model, layout manager,
 * adapter and presenter are each created at most once per component. inject() then reads those
 * providers and writes the presenter, the view, the layout manager and the adapter into the
 * activity, in that order.
 */
package com.beldetro.yuerfm.me.dagger;

import android.app.Activity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseActivity_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.me.BuyRecordActivity;
import com.beldetro.yuerfm.me.BuyRecordActivity_MembersInjector;
import com.beldetro.yuerfm.me.mvp.contract.BuyRecordContract;
import com.beldetro.yuerfm.me.mvp.model.BuyRecordModel;
import com.beldetro.yuerfm.me.mvp.model.BuyRecordModel_Factory;
import com.beldetro.yuerfm.me.mvp.presenter.BuyRecordPresenter;
import com.beldetro.yuerfm.me.mvp.presenter.BuyRecordPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for BuyRecordActivity. As for the subscription screen, the activity and the
 * presenter share one memoized DelegateAdapter.
 */
public final class DaggerBuyRecordComponent implements BuyRecordComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<BuyRecordModel> buyRecordModelProvider;

  private Provider<BuyRecordContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Activity> activityProvider;

  private Provider<VirtualLayoutManager> proideVirtualLatoutManagerProvider;

  private Provider<DelegateAdapter> proideDelegateAdapterProvider;

  private Provider<BuyRecordPresenter> buyRecordPresenterProvider;

  /**
   * Held directly as well as through viewProvider, so injection hands over the exact instance that
   * was passed to the builder.
   */
  private final BuyRecordContract.View view;

  private DaggerBuyRecordComponent(AppComponent appComponent, BuyRecordContract.View viewParam,
      Activity activityParam) {

    this.view = viewParam;
    // Every provider field is assigned here before the constructor returns, so inject() never
    // reads a null provider.
    initialize(appComponent, viewParam, activityParam);
  }

  public static BuyRecordComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent,
      final BuyRecordContract.View viewParam,
      final Activity activityParam) {
    // This provider asks AppComponent again on every get(). Only the DoubleCheck around the model
    // factory below keeps a single model.
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    this.buyRecordModelProvider =
        DoubleCheck.provider(BuyRecordModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    this.activityProvider = InstanceFactory.create(activityParam);
    // Memoized so that the layout manager injected into the activity and the one wrapped by the
    // adapter are one object. Without DoubleCheck, each get() would build a new manager.
    this.proideVirtualLatoutManagerProvider =
        DoubleCheck.provider(
            VlManager_ProideVirtualLatoutManagerFactory.create(activityProvider));
    this.proideDelegateAdapterProvider =
        DoubleCheck.provider(
            VlManager_ProideDelegateAdapterFactory.create(
                proideVirtualLatoutManagerProvider));
    // The raw Provider cast lets the BuyRecordModel provider fill the BuyRecordContract.Model
    // binding declared in BuyRecordModule. The cast is needed because Provider generics are
    // invariant.
    this.buyRecordPresenterProvider =
        DoubleCheck.provider(
            BuyRecordPresenter_Factory.create(
                (Provider) buyRecordModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                proideDelegateAdapterProvider));
  }

  @Override
  public void inject(BuyRecordActivity buyRecordActivity) {
    injectBuyRecordActivity(buyRecordActivity);
  }

  private BuyRecordActivity injectBuyRecordActivity(BuyRecordActivity instance) {
    // The presenter is fetched first, and building it also forces the adapter and the layout
    // manager. The two get() calls that follow therefore return those cached objects.
    BaseActivity_MembersInjector.<BuyRecordPresenter>injectMPresenter(
        instance, buyRecordPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, view);
    BuyRecordActivity_MembersInjector.injectVirtualLayoutManager(
        instance, proideVirtualLatoutManagerProvider.get());
    BuyRecordActivity_MembersInjector.injectDelegateAdapter(
        instance, proideDelegateAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs. Each setter rejects null at once with a NullPointerException, and
   * calling a setter again replaces the earlier value.
   */
  private static final class Builder implements BuyRecordComponent.Builder {
    private BuyRecordContract.View view;

    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder view(BuyRecordContract.View view) {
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
    public BuyRecordComponent build() {
      // Each check throws IllegalStateException naming the type whose setter was never called.
      Preconditions.checkBuilderRequirement(view, BuyRecordContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBuyRecordComponent(appComponent, view, activity);
    }
  }

  /**
   * Reaches AppComponent only when get() runs, so the repository manager is first requested when
   * the model is first built. A null result fails there with NullPointerException instead of
   * reaching the model.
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
   * Uses the same delegation for the error handler, which is read when the presenter is first
   * built.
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
}
