/*
 * Declares the activity-scoped graph for MainActivity. It depends on AppComponent for shared
 * services and uses MainModule for the tabs. Its builder takes the activity and the view as bound
 * instances, so providers can receive them directly.
 */
package com.beldetro.yuerfm.main.dagger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.main.MainActivity;
import com.beldetro.yuerfm.main.mvp.contract.MainContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {

    void inject(MainActivity mainActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder activity(Activity activity);

        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
