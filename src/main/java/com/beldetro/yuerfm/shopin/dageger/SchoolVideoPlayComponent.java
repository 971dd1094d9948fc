/*
 * Dagger component, in activity scope, that fills the injected fields of SchoolVideoPlayActivity.
 * Its builder binds the activity and the contract's View as instances and takes AppComponent for
 * app-wide bindings, and all three must be set before build().
 */
package com.beldetro.yuerfm.shopin.dageger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolVideoPlayContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SchoolVideoPlayModule.class)
public interface SchoolVideoPlayComponent {

    void inject(SchoolVideoPlayActivity schoolVideoPlayActivity);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder activity(Activity activity);
        @BindsInstance
        Builder view(SchoolVideoPlayContract.View view);

        /**
         * AppComponent is a component dependency rather than a bound instance, so only the
         * bindings it exposes become visible here.
         */
        Builder appComponent(AppComponent appComponent);
        SchoolVideoPlayComponent build();

    }
}
