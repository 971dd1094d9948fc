/*
 * Wires the profile fragment. build() takes the view, an activity and an AppComponent,
 * initialize() chains the providers, and inject() writes a presenter and the view into a MeFrgment
 * through BaseFragment_MembersInjector. Because the providers are memoized, injecting a second
 * fragment with the same component gives it the same presenter object.
 */
package com.beldetro.yuerfm.me.dagger;

import android.app.Activity;

import com.lx.base.BaseFragment_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.me.mvp.contract.MeContract;
import com.beldetro.yuerfm.me.mvp.model.MeModel;
import com.beldetro.yuerfm.me.mvp.model.MeModel_Factory;
import com.beldetro.yuerfm.me.mvp.presenter.MePresenter;
import com.beldetro.yuerfm.me.mvp.presenter.MePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for MeFrgment. The model and presenter are memoized per component instance.
 */
public final class DaggerMeConmponent implements MeConmponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MeModel> meModelProvider;

  private Provider<MeContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MePresenter> mePresenterProvider;

  /**
   * Kept apart from viewProvider so that injectMView receives the very instance passed to the
   * builder.
   */
  private final MeContract.View view;

  private DaggerMeConmponent(AppComponent appComponent, MeContract.View viewParam,
      Activity activityParam) {

    this.view = viewParam;
    initialize(appComponent, viewParam, activityParam);
  }

  public static MeConmponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent,
      final MeContract.View viewParam,
      final Activity activityParam) {
    // These wrappers reach AppComponent only on get(). The repository manager and the error
    // handler are therefore first requested when the presenter is first needed.
    this.repositoryManagerProvider = new com_lx_component_AppComponent_repositoryManager(appComponent);
    this.meModelProvider =
        DoubleCheck.provider(MeModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponent);
    // The raw cast lets the MeModel provider serve as the MeContract.Model that MeModule binds.
    // The DoubleCheck keeps one presenter for this component.
    this.mePresenterProvider =
        DoubleCheck.provider(
            MePresenter_Factory.create(
                (Provider) meModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MeFrgment meFrgment) {
    injectMeFrgment(meFrgment);
  }

  private MeFrgment injectMeFrgment(MeFrgment instance) {
    // Only base-class members are filled here. The first call to this method is what builds the
    // model and the presenter.
    BaseFragment_MembersInjector.<MePresenter>injectMPresenter(
        instance, mePresenterProvider.get());
    BaseFragment_MembersInjector.injectMView(instance, view);
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null. build() throws IllegalStateException if any
   * of the three inputs was never set, and that includes the activity.
   */
  private static final class Builder implements MeConmponent.Builder {
    private MeContract.View view;

    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder view(MeContract.View view) {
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
    public MeConmponent build() {
      Preconditions.checkBuilderRequirement(view, MeContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMeConmponent(appComponent, view, activity);
    }
  }

  /**
   * A null from AppComponent.repositoryManager() becomes a NullPointerException here instead of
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
   * Applies the same null check to the error handler handed to the presenter.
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
