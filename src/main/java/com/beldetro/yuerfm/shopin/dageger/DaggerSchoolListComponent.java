/*
 * Builds the object graph for SchoolListActivity. The builder collects the view, the activity and
 * the app component. The constructor wires providers in a chain: the app component's repository
 * manager and error handler feed the model, and the model feeds the presenter. inject then hands
 * the presenter and the view to the activity. The model and presenter are memoized, so every
 * injection through one component instance receives the same presenter.
 */
package com.beldetro.yuerfm.shopin.dageger;

import android.app.Activity;

import com.lx.base.BaseActivity_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.shopin.SchoolListActivity;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListContract;
import com.beldetro.yuerfm.shopin.mvp.model.SchoolListModel;
import com.beldetro.yuerfm.shopin.mvp.model.SchoolListModel_Factory;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolListPresenter;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolListPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSchoolListComponent implements SchoolListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SchoolListModel> schoolListModelProvider;

  private Provider<SchoolListContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SchoolListPresenter> schoolListPresenterProvider;

  private final SchoolListContract.View view;

  private DaggerSchoolListComponent(AppComponent appComponent, SchoolListContract.View viewParam,
      Activity activityParam) {

    this.view = viewParam;
    initialize(appComponent, viewParam, activityParam);
  }

  public static SchoolListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent,
      final SchoolListContract.View viewParam,
      final Activity activityParam) {
    // Not memoized: each get() goes back to appComponent.repositoryManager(), and caching happens
    // only in the wrappers built on top of it.
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    // DoubleCheck makes the first get() create the model and later calls return that same
    // instance. This line must follow the repository provider's assignment because the factory
    // receives that field's current value.
    this.schoolListModelProvider =
        DoubleCheck.provider(SchoolListModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    // Created last because it takes the three providers above, which would still be null any
    // earlier. The raw Provider cast lets the concrete model's provider stand where the factory's
    // declared type differs, as the module binds the contract Model to SchoolListModel.
    this.schoolListPresenterProvider =
        DoubleCheck.provider(
            SchoolListPresenter_Factory.create(
                (Provider) schoolListModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SchoolListActivity activity) {
    injectSchoolListActivity(activity);
  }

  private SchoolListActivity injectSchoolListActivity(SchoolListActivity instance) {
    // The presenter is built on the first injection only; a second inject on this component passes
    // the same instance.
    BaseActivity_MembersInjector.<SchoolListPresenter>injectMPresenter(
        instance, schoolListPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, view);
    return instance;
  }

  private static final class Builder implements SchoolListComponent.Builder {
    private SchoolListContract.View view;

    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder view(SchoolListContract.View view) {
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
    public SchoolListComponent build() {
      // Each check throws IllegalStateException naming the type whose builder method was never
      // called; the setters already reject null.
      Preconditions.checkBuilderRequirement(view, SchoolListContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSchoolListComponent(appComponent, view, activity);
    }
  }

  private static class com_lx_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the app component yields null, rather
      // than letting null reach the model.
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
