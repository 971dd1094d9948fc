/*
 * Builds the object graph for SchoolVideoPlayActivity. The builder gathers the view, the activity
 * and the app component, and the constructor chains providers: repository manager and error
 * handler from the app component, then the model, then the presenter. inject sets that presenter
 * and the view on the activity. Model and presenter are memoized per component instance, so one
 * component always supplies the same presenter.
 */
package com.beldetro.yuerfm.shopin.dageger;

import android.app.Activity;

import com.lx.base.BaseActivity_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolVideoPlayContract;
import com.beldetro.yuerfm.shopin.mvp.model.SchoolVideoPlayModel;
import com.beldetro.yuerfm.shopin.mvp.model.SchoolVideoPlayModel_Factory;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolVideoPlayPresenter;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolVideoPlayPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSchoolVideoPlayComponent implements SchoolVideoPlayComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SchoolVideoPlayModel> schoolVideoPlayModelProvider;

  private Provider<SchoolVideoPlayContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SchoolVideoPlayPresenter> schoolVideoPlayPresenterProvider;

  /**
   * Stored directly so injectSchoolVideoPlayActivity can set the view without calling a provider.
   */
  private final SchoolVideoPlayContract.View view;

  private DaggerSchoolVideoPlayComponent(AppComponent appComponent, SchoolVideoPlayContract.View viewParam,
      Activity activityParam) {

    this.view = viewParam;
    // Provider fields stay null until initialize runs; doing it in the constructor means build
    // never returns a half-wired component.
    initialize(appComponent, viewParam, activityParam);
  }

  public static SchoolVideoPlayComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent,
      final SchoolVideoPlayContract.View viewParam,
      final Activity activityParam) {
    // Each get() asks appComponent.repositoryManager() anew; nothing is cached at this level.
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    // DoubleCheck creates the model at the first get() and hands out that instance afterwards.
    // Assigned after repositoryManagerProvider because the factory takes that field as it stands.
    this.schoolVideoPlayModelProvider =
        DoubleCheck.provider(SchoolVideoPlayModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    // Must come after the model, view and error-handler providers, which the factory captures. The
    // raw cast lets the concrete model's provider fill the factory's model parameter. Memoized, so
    // every injection from this component shares one presenter.
    this.schoolVideoPlayPresenterProvider =
        DoubleCheck.provider(
            SchoolVideoPlayPresenter_Factory.create(
                (Provider) schoolVideoPlayModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SchoolVideoPlayActivity activity) {
    injectSchoolVideoPlayActivity(activity);
  }

  private SchoolVideoPlayActivity injectSchoolVideoPlayActivity(SchoolVideoPlayActivity instance) {
    // The first call builds the presenter and later calls return the same one.
    BaseActivity_MembersInjector.<SchoolVideoPlayPresenter>injectMPresenter(
        instance, schoolVideoPlayPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, view);
    return instance;
  }

  private static final class Builder implements SchoolVideoPlayComponent.Builder {
    private SchoolVideoPlayContract.View view;

    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder view(SchoolVideoPlayContract.View view) {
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
    public SchoolVideoPlayComponent build() {
      // Any input whose builder method was never called makes this throw IllegalStateException
      // naming its type.
      Preconditions.checkBuilderRequirement(view, SchoolVideoPlayContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSchoolVideoPlayComponent(appComponent, view, activity);
    }
  }

  private static class com_lx_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails fast with NullPointerException and this message if the app component returns null.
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
