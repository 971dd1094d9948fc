/*
 * Declares the activity-scoped graph for HomeBaseFragment, fed by AppComponent plus HomeBaseModule
 * and VlManager; Dagger generates DaggerHomeBaseComponent from it.
 */
package com.beldetro.yuerfm.home.dagger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.home.mvp.contract.HomeBaseContract;
import com.beldetro.yuerfm.tv.dageger.VlManager;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {HomeBaseModule.class, VlManager.class})
public interface HomeBaseComponent {

    void inject(HomeBaseFragment homeBaseFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder activity(Activity activity);

        @BindsInstance
        Builder view(HomeBaseContract.View view);

        /**
         * The fragment is also the title tabs' click listener.
         */
        @BindsInstance
        Builder homeBaseFragment(HomeBaseFragment homeBaseFragment);

        Builder appComponent(AppComponent appComponent);

        HomeBaseComponent build();
    }
}
