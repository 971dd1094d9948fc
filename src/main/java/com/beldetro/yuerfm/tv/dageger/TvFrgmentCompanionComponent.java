/*
 * Declares the Dagger component that wires TvFrgment from AppComponent, this package's module and
 * VlManager. @ActivityScope makes its scoped providers return one instance per built component.
 */
package com.beldetro.yuerfm.tv.dageger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.tv.TvFrgment;
import com.beldetro.yuerfm.tv.mvp.contract.TvFrgmentContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {TvFrgmentCompanionModole.class, VlManager.class})
public interface TvFrgmentCompanionComponent {

    void inject(TvFrgment tvFrgment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder activity(Activity activity);

        @BindsInstance
        Builder view(TvFrgmentContract.View view);

        /**
         * The fragment is bound as well as its view: it is also the title tabs' click listener.
         */
        @BindsInstance
        Builder tvFrgment(TvFrgment tvFrgment);

        Builder appComponent(AppComponent appComponent);

        TvFrgmentCompanionComponent build();
    }
}
