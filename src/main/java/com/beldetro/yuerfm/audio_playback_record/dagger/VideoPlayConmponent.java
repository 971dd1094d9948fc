/*
 * Declares the Dagger component for the playback-record screen. The builder binds the screen's
 * view as an instance and takes the app-level component as a dependency, the module supplies the
 * Model binding, and inject() fills the activity's fields.
 */
package com.beldetro.yuerfm.audio_playback_record.dagger;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.audio_playback_record.VideoPlaybackRecordActivity;
import com.beldetro.yuerfm.audio_playback_record.mvp.contract.VideoPlaybackRecordContract;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per VideoPlaybackRecordActivity. It takes no activity: view and appComponent are
 * all build() needs.
 */
@ActivityScope
@Component(
    modules = VideoPlayModule.class,
    dependencies = AppComponent.class)
public interface VideoPlayConmponent {
  /**
   * Activity-scoped bindings such as the model are created once per component, so each built
   * component gives its activity its own model.
   */
  void inject(VideoPlaybackRecordActivity videoPlaybackRecordActivity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(VideoPlaybackRecordContract.View view);

    Builder appComponent(AppComponent appComponent);

    VideoPlayConmponent build();
  }
}
