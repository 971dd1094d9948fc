/*
 * Dagger component for the video playback record screen. initialize() builds the provider graph
 * once when the component is constructed: the repository manager and error handler come from
 * AppComponent, the view is the instance given to the builder, and the model and presenter are
 * each wrapped in DoubleCheck, so each is created at most once per component. inject() then hands
 * the activity the presenter and view providers. The Builder must receive both the view and the
 * AppComponent before build().
 */
package com.beldetro.yuerfm.audio_playback_record.dagger;

import com.lx.component.AppComponent;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.audio_playback_record.VideoPlaybackRecordActivity;
import com.beldetro.yuerfm.audio_playback_record.VideoPlaybackRecordActivity_MembersInjector;
import com.beldetro.yuerfm.audio_playback_record.mvp.contract.VideoPlaybackRecordContract;
import com.beldetro.yuerfm.audio_playback_record.mvp.model.VideoPlaybackRecordModel;
import com.beldetro.yuerfm.audio_playback_record.mvp.model.VideoPlaybackRecordModel_Factory;
import com.beldetro.yuerfm.audio_playback_record.mvp.presenter.VideoPlaybackRecordPersenter;
import com.beldetro.yuerfm.audio_playback_record.mvp.presenter.VideoPlaybackRecordPersenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVideoPlayConmponent implements VideoPlayConmponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<VideoPlaybackRecordModel> videoPlaybackRecordModelProvider;

  private Provider<VideoPlaybackRecordContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<VideoPlaybackRecordPersenter> videoPlaybackRecordPersenterProvider;

  private DaggerVideoPlayConmponent(AppComponent appComponentParam,
      VideoPlaybackRecordContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static VideoPlayConmponent.Builder builder() {
    return new DaggerVideoPlayConmponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final VideoPlaybackRecordContract.View viewParam) {
    // The order matters: each provider must exist before the DoubleCheck provider that receives
    // it.
    this.repositoryManagerProvider =
        new com_lx_component_AppComponent_repositoryManager(appComponentParam);
    this.videoPlaybackRecordModelProvider =
        DoubleCheck.provider(VideoPlaybackRecordModel_Factory.create(repositoryManagerProvider));
    // Always returns the view given to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_lx_component_AppComponent_rxErrorHandler(appComponentParam);
    // The model provider is passed through a raw Provider type to fit the factory's parameter. The
    // presenter is cached by DoubleCheck, like the model.
    this.videoPlaybackRecordPersenterProvider = DoubleCheck.provider(VideoPlaybackRecordPersenter_Factory.create((Provider) videoPlaybackRecordModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(VideoPlaybackRecordActivity videoPlaybackRecordActivity) {
    // Builds a new members injector on each call. The presenter it supplies is still the single
    // cached one.
    VideoPlaybackRecordActivity_MembersInjector.create(videoPlaybackRecordPersenterProvider, viewProvider)
        .injectMembers(videoPlaybackRecordActivity);
  }

  private static final class Builder implements VideoPlayConmponent.Builder {
    private VideoPlaybackRecordContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(VideoPlaybackRecordContract.View view) {
      // A null view fails here, at the setter, rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VideoPlayConmponent build() {
      // Fails if either setter was never called, before any provider is created.
      Preconditions.checkBuilderRequirement(view, VideoPlaybackRecordContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVideoPlayConmponent(appComponent, view);
    }
  }

  private static class com_lx_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_lx_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls AppComponent on every get() and fails if it returns null. The manager is not cached
      // here.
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
      // Like the repository manager provider: calls AppComponent on every get() and fails on a
      // null handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
