/*
 * Declares the activity-scoped graph for MeFrgment, built from MeModule plus the objects
 * AppComponent exports. Its builder takes the view and the activity as bound instances.
 */
package com.beldetro.yuerfm.me.dagger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.me.mvp.contract.MeContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MeModule.class, dependencies = AppComponent.class)
public interface MeConmponent {

    void inject(MeFrgment meFrgment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MeContract.View view);

        @BindsInstance
        Builder activity(Activity activity);

        /**
         * AppComponent is read through its exported methods rather than bound itself, and build()
         * requires it.
         */
        Builder appComponent(AppComponent appComponent);

        MeConmponent build();
    }
}
