/*
 * Dagger component for the album details screen: the Builder's view and activity become bindings,
 * AudioDetailsModule supplies the model, and inject fills AyduiDetailsActivity's fields.
 */
package com.beldetro.yuerfm.audio_details.dageger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.audio_details.mvp.contract.AudioDetailsContract;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One component per AyduiDetailsActivity. AppComponent supplies the repository manager and the error
 * handler.
 */
@ActivityScope
@Component(
    modules = AudioDetailsModule.class,
    dependencies = AppComponent.class)
public interface AudioDetailsConmponent {
  /**
   * Fills the activity's presenter and view fields.
   */
  void inject(AyduiDetailsActivity ayduiDetailsActivity);

  /**
   * view, appComponent and activity must all be supplied before build().
   */
  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(AudioDetailsContract.View view);

    Builder appComponent(AppComponent appComponent);

    @BindsInstance
    Builder activity(Activity activity);

    AudioDetailsConmponent build();
  }
}
