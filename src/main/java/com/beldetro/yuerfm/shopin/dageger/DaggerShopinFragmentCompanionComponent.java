/*
 * Builds the object graph for ShopinFrgment. A builder takes the view, the activity, the fragment
 * and the app component. The constructor then chains providers: the activity yields a
 * VirtualLayoutManager, that yields a DelegateAdapter, and the adapter joins the model, view and
 * error handler in the presenter. inject sets the presenter, view, adapter and layout manager on
 * the fragment. Every link except the raw instances and the app-component bridges is memoized per
 * component instance, so the fragment and the presenter see the same adapter.
 */
package com.beldetro.yuerfm.shopin.dageger;

import android.app.Activity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseFragment_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.shopin.ShopinFrgment;
import com.beldetro.yuerfm.shopin.ShopinFrgment_MembersInjector;
import com.beldetro.yuerfm.shopin.mvp.contract.ShopinContract;
import com.beldetro.yuerfm.shopin.mvp.model.ShopinModel;
import com.beldetro.yuerfm.shopin.mvp.model.ShopinModel_Factory;
import com.beldetro.yuerfm.shopin.mvp.presenter.ShopinPresenter;
import com.beldetro.yuerfm.shopin.mvp.presenter.ShopinPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShopinFragmentCompanionComponent implements ShopinFragmentCompanionComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ShopinModel> shopinModelProvider;

  private Provider<ShopinContract.View> viewProvider;

  /**
   * Wraps the activity passed to the builder; it is the only input to the layout manager factory.
   */
  private Provider<Activity> activityProvider;

  private Provider<VirtualLayoutManager> proideVirtualLatoutManagerProvider;

  private Provider<DelegateAdapter> proideDelegateAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ShopinPresenter> shopinPresenterProvider;

  private final ShopinContract.View view;

  private DaggerShopinFragmentCompanionComponent(AppComponent appComponent, ShopinContract.View viewParam,
      Activity activityParam, ShopinFrgment shopinFrgmentParam) {

    this.view = viewParam;
    initialize(appComponent, viewParam, activityParam, shopinFrgmentParam);
  }

  public static ShopinFragmentCompanionComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent,
      final ShopinContract.View viewParam,
      final Activity activityParam,
      final ShopinFrgment shopinFrgmentParam) {
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    this.shopinModelProvider =
        DoubleCheck.provider(ShopinModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.activityProvider = InstanceFactory.create(activityParam);
    // Memoized, so the manager is created once from the activity and every later get() returns
    // that same instance.
    this.proideVirtualLatoutManagerProvider =
        DoubleCheck.provider(
            VlManager_ProideVirtualLatoutManagerFactory.create(activityProvider));
    // Takes the memoized layout manager provider, so whatever manager the adapter factory obtains
    // is the very instance later injected into the fragment. This line must follow the manager
    // provider's assignment, or the factory would receive null.
    this.proideDelegateAdapterProvider =
        DoubleCheck.provider(
            VlManager_ProideDelegateAdapterFactory.create(
                proideVirtualLatoutManagerProvider));
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    // Assigned last because it captures the model, view, adapter and error-handler providers. The
    // raw cast lets the concrete model's provider fill the factory's model slot. Being memoized,
    // the presenter and its adapter are shared by every injection from this component.
    this.shopinPresenterProvider =
        DoubleCheck.provider(
            ShopinPresenter_Factory.create(
                (Provider) shopinModelProvider,
                viewProvider,
                proideDelegateAdapterProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(ShopinFrgment shopinFrgment) {
    injectShopinFrgment(shopinFrgment);
  }

  private ShopinFrgment injectShopinFrgment(ShopinFrgment instance) {
    // The first get() builds the presenter; the explicit type argument fixes the base fragment
    // injector's generic presenter type.
    BaseFragment_MembersInjector.<ShopinPresenter>injectMPresenter(
        instance, shopinPresenterProvider.get());
    BaseFragment_MembersInjector.injectMView(instance, view);
    // Returns the memoized adapter, so the fragment holds the same adapter instance handed to the
    // presenter.
    ShopinFrgment_MembersInjector.injectDelegateAdapter(
        instance, proideDelegateAdapterProvider.get());
    // Returns the memoized manager that the adapter factory was given, keeping the fragment's
    // layout manager and adapter paired.
    ShopinFrgment_MembersInjector.injectVirtualLayoutManager(
        instance, proideVirtualLatoutManagerProvider.get());
    return instance;
  }

  private static final class Builder implements ShopinFragmentCompanionComponent.Builder {
    private ShopinContract.View view;

    private Activity activity;

    private ShopinFrgment shopinFragment;

    private AppComponent appComponent;

    @Override
    public Builder view(ShopinContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder shopinFragment(ShopinFrgment shopinFragment) {
      this.shopinFragment = Preconditions.checkNotNull(shopinFragment);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShopinFragmentCompanionComponent build() {
      // Each of the four inputs must have been set; a missing one throws IllegalStateException
      // naming its type.
      Preconditions.checkBuilderRequirement(view, ShopinContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(shopinFragment, ShopinFrgment.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShopinFragmentCompanionComponent(appComponent, view, activity, shopinFragment);
    }
  }

  private static class com_lx_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the app component returns null, instead
      // of handing null to the model.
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
