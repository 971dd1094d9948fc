/*
 * Dagger component implementation. The Builder checks that view, activity and AppComponent are all
 * present. The constructor wires the providers once in initialize. inject then pulls the presenter
 * from its memoized provider and sets it and the view on the activity. The repository manager and
 * error handler are fetched from the AppComponent on every request, while the model and presenter
 * are each created once per component, on first use.
 */
package com.beldetro.yuerfm.audio_details.dageger;

import android.app.Activity;

import com.lx.base.BaseActivity_MembersInjector;
import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.audio_details.mvp.contract.AudioDetailsContract;
import com.beldetro.yuerfm.audio_details.mvp.model.AudioDetailsModel;
import com.beldetro.yuerfm.audio_details.mvp.model.AudioDetailsModel_Factory;
import com.beldetro.yuerfm.audio_details.mvp.presenter.AudioDetailsPersenter;
import com.beldetro.yuerfm.audio_details.mvp.presenter.AudioDetailsPersenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the album details screen's object graph from an AppComponent plus the view and activity
 * bound at build time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAudioDetailsConmponent implements AudioDetailsConmponent {
  // Kept for direct member injection, besides the viewProvider that feeds the presenter.
  private final AudioDetailsContract.View view;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<AudioDetailsModel> audioDetailsModelProvider;

  private Provider<AudioDetailsContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AudioDetailsPersenter> audioDetailsPersenterProvider;

  // Private: only Builder.build creates instances, after its checks.
  private DaggerAudioDetailsConmponent(AppComponent appComponentParam,
      AudioDetailsContract.View viewParam,
      Activity activityParam) {
    this.view = viewParam;
    initialize(appComponentParam, viewParam, activityParam);
  }

  // Call view, activity and appComponent on the returned builder in any order, then build.
  public static AudioDetailsConmponent.Builder builder() {
    return new DaggerAudioDetailsConmponent.Builder();
  }

  // Order matters here: each provider must be assigned before the factory that consumes it is
  // created.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final AudioDetailsContract.View viewParam, final Activity activityParam) {
    // Only a wrapper; the AppComponent is not asked for the repository manager until the model is
    // first created.
    this.repositoryManagerProvider =
        new com_lx_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck memoizes the model, so one AudioDetailsModel exists per component instance,
    // matching @ActivityScope.
    this.audioDetailsModelProvider =
        DoubleCheck.provider(AudioDetailsModel_Factory.create(repositoryManagerProvider));
    // Returns the same bound view on every get.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponentParam);
    // The raw cast lets the AudioDetailsModel provider stand in for AudioDetailsContract.Model, which
    // AudioDetailsModule binds to it. The presenter is memoized the same way as the model.
    this.audioDetailsPersenterProvider = DoubleCheck.provider(AudioDetailsPersenter_Factory.create((Provider) audioDetailsModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(AyduiDetailsActivity ayduiDetailsActivity) {
    injectAyduiDetailsActivity(ayduiDetailsActivity);
  }

  // The presenter is taken from the memoized provider, so repeated injections on one component
  // share one presenter.
  private AyduiDetailsActivity injectAyduiDetailsActivity(AyduiDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, audioDetailsPersenterProvider.get());
    // The view passed to the builder, set directly rather than through viewProvider.
    BaseActivity_MembersInjector.injectMView(instance, view);
    return instance;
  }

  // Each setter rejects null at once. build() throws IllegalStateException if any of the three was
  // never set.
  private static final class Builder implements AudioDetailsConmponent.Builder {
    private AudioDetailsContract.View view;

    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder view(AudioDetailsContract.View view) {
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
    public AudioDetailsConmponent build() {
      // Checked in this order, so a missing view is reported before a missing activity or
      // AppComponent.
      Preconditions.checkBuilderRequirement(view, AudioDetailsContract.View.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAudioDetailsConmponent(appComponent, view, activity);
    }
  }

  // Each get() calls into the AppComponent again rather than caching. A null result throws with
  // the message below.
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

  // Same pattern as the repository manager provider, for the RxErrorHandler.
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
