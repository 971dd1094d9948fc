/*
 * Declares the activity-scoped component for the sleep/wake screen, combining SleepWakeModule
 * bindings with an AppComponent dependency; the Builder binds the view and activity as instances,
 * and inject fills a SleepWakeActivity.
 */
package com.beldetro.yuerfm.sleep_wake.dageger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.sleep_wake.SleepWakeActivity;
import com.beldetro.yuerfm.sleep_wake.mvp.contract.SleepWakeContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    modules = SleepWakeModule.class,
    dependencies = AppComponent.class)
public interface SleepWakeConmponent {
  void inject(SleepWakeActivity sleepWakeActivity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(SleepWakeContract.View view);

    Builder appComponent(AppComponent appComponent);

    @BindsInstance
    Builder activity(Activity activity);

    SleepWakeConmponent build();
  }
}
