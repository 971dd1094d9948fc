/*
 * Builds the object graph for SchoolPayStatusActivity. A builder takes the view, the activity and
 * the app component, and the constructor links providers from the app component's repository
 * manager and error handler through the model to the presenter. inject places that presenter and
 * the builder's view into the activity. Model and presenter are each created once per component
 * instance and then reused, so repeated injections share them.
 */
package com.beldetro.yuerfm.shopin.dageger;

import android.app.Activity;

import com.lx.base.BaseActivity_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.shopin.SchoolPayStatusActivity;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolPayStatusContract;
import com.beldetro.yuerfm.shopin.mvp.model.SchoolPayStatusModel;
import com.beldetro.yuerfm.shopin.mvp.model.SchoolPayStatusModel_Factory;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolPayStatusPresenter;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolPayStatusPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSchoolPayStatusComponent implements SchoolPayStatusComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SchoolPayStatusModel> schoolPayStatusModelProvider;

  private Provider<SchoolPayStatusContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SchoolPayStatusPresenter> schoolPayStatusPresenterProvider;

  /**
   * Kept as a plain field so injection can assign the view directly, alongside viewProvider, which
   * serves the presenter factory.
   */
  private final SchoolPayStatusContract.View view;

  private DaggerSchoolPayStatusComponent(AppComponent appComponent, SchoolPayStatusContract.View viewParam,
      Activity activityParam) {

    this.view = viewParam;
    // Every provider field is null until initialize runs, so wiring completes before build ever
    // returns the component.
    initialize(appComponent, viewParam, activityParam);
  }

  public static SchoolPayStatusComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent,
      final SchoolPayStatusContract.View viewParam,
      final Activity activityParam) {
    // Unmemoized bridge: each get() calls appComponent.repositoryManager() again.
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    // Wrapped in DoubleCheck, so the model is created at the first get() and reused after; it
    // needs repositoryManagerProvider already assigned.
    this.schoolPayStatusModelProvider =
        DoubleCheck.provider(SchoolPayStatusModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    // Assigned after the model, view and error-handler providers, because the factory captures
    // their current values. The raw cast lets the concrete model's provider fill the factory's
    // model slot, matching the module's binding of the contract Model to SchoolPayStatusModel.
    this.schoolPayStatusPresenterProvider =
        DoubleCheck.provider(
            SchoolPayStatusPresenter_Factory.create(
                (Provider) schoolPayStatusModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SchoolPayStatusActivity activity) {
    injectSchoolPayStatusActivity(activity);
  }

  private SchoolPayStatusActivity injectSchoolPayStatusActivity(SchoolPayStatusActivity instance) {
    // get() creates the presenter at the first injection; later injections from this component
    // reuse it.
    BaseActivity_MembersInjector.<SchoolPayStatusPresenter>injectMPresenter(
        instance, schoolPayStatusPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, view);
    return instance;
  }

  private static final class Builder implements SchoolPayStatusComponent.Builder {
    private SchoolPayStatusContract.View view;

    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder view(SchoolPayStatusContract.View view) {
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
    public SchoolPayStatusComponent build() {
      // Throws IllegalStateException for whichever of the three inputs was never supplied; null is
      // refused earlier by the setters.
      Preconditions.checkBuilderRequirement(view, SchoolPayStatusContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSchoolPayStatusComponent(appComponent, view, activity);
    }
  }

  private static class com_lx_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component raises NullPointerException with this message instead of
      // flowing into the model.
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
