/*
 * Builds the object graph for the sleep/wake screen. The Builder requires a view, an activity and
 * an AppComponent. Then initialize wires providers from the AppComponent into a model and a
 * presenter, and inject hands that presenter and the view to a SleepWakeActivity. The model and
 * presenter providers are wrapped in DoubleCheck, so one component instance creates at most one of
 * each however often inject runs. The repository manager and error handler are read from the
 * AppComponent on demand through the two adapter classes at the end.
 */
package com.beldetro.yuerfm.sleep_wake.dageger;

import android.app.Activity;

import com.lx.base.BaseActivity_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.sleep_wake.SleepWakeActivity;
import com.beldetro.yuerfm.sleep_wake.mvp.contract.SleepWakeContract;
import com.beldetro.yuerfm.sleep_wake.mvp.model.SleepWakeModel;
import com.beldetro.yuerfm.sleep_wake.mvp.model.SleepWakeModel_Factory;
import com.beldetro.yuerfm.sleep_wake.mvp.presenter.SleepWakePresenter;
import com.beldetro.yuerfm.sleep_wake.mvp.presenter.SleepWakePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSleepWakeConmponent implements SleepWakeConmponent {
  // Kept as a plain field so inject can hand the view to the activity without going through
  // viewProvider.
  private final SleepWakeContract.View view;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SleepWakeModel> sleepWakeModelProvider;

  private Provider<SleepWakeContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SleepWakePresenter> sleepWakePresenterProvider;

  private DaggerSleepWakeConmponent(AppComponent appComponentParam,
      SleepWakeContract.View viewParam,
      Activity activityParam) {
    this.view = viewParam;
    initialize(appComponentParam, viewParam, activityParam);
  }

  public static SleepWakeConmponent.Builder builder() {
    return new DaggerSleepWakeConmponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final SleepWakeContract.View viewParam, final Activity activityParam) {
    // Providers must be assigned in dependency order: the model factory reads
    // repositoryManagerProvider, and the presenter factory reads the model, view and error-handler
    // providers, so each is set before the next line uses it.
    this.repositoryManagerProvider =
        new com_lx_component_AppComponent_repositoryManager(appComponentParam);
    this.sleepWakeModelProvider =
        DoubleCheck.provider(SleepWakeModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponentParam);
    // The raw cast lets Provider<SleepWakeModel> stand where the factory expects
    // Provider<SleepWakeContract.Model>; SleepWakeModel implements that interface, matching the
    // SleepWakeModule binding.
    this.sleepWakePresenterProvider = DoubleCheck.provider(SleepWakePresenter_Factory.create((Provider) sleepWakeModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SleepWakeActivity sleepWakeActivity) {
    injectSleepWakeActivity(sleepWakeActivity);
  }

  private SleepWakeActivity injectSleepWakeActivity(SleepWakeActivity instance) {
    // get() on the DoubleCheck provider returns the same presenter each time for this component,
    // so injecting twice shares one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, sleepWakePresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, view);
    return instance;
  }

  // Each setter rejects null at once; build fails if any of the three setters was never called.
  private static final class Builder implements SleepWakeConmponent.Builder {
    private SleepWakeContract.View view;

    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder view(SleepWakeContract.View view) {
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
    public SleepWakeConmponent build() {
      Preconditions.checkBuilderRequirement(view, SleepWakeContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSleepWakeConmponent(appComponent, view, activity);
    }
  }

  private static class com_lx_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Read from the AppComponent on every get(); a null result throws a NullPointerException
      // with this message instead of reaching the model.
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
