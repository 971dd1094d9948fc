/*
 * Declares the activity-scoped graph for SubscribeActivity, combining SubscribeModule and
 * VlManager with the objects AppComponent exports. The bound activity is what feeds VlManager's
 * layout-manager provider.
 */
package com.beldetro.yuerfm.me.dagger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.me.SubscribeActivity;
import com.beldetro.yuerfm.me.mvp.contract.SubscribeContract;

import dagger.BindsInstance;
import dagger.Component;

/**
 * This scope matches the one on VlManager's providers, which lets the component keep a single
 * layout manager and a single adapter.
 */
@ActivityScope
@Component(modules = {SubscribeModule.class, VlManager.class}, dependencies = AppComponent.class)
public interface SubscribeComponent {

    void inject(SubscribeActivity subscribeActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SubscribeContract.View view);

        @BindsInstance
        Builder activity(Activity activity);

        Builder appComponent(AppComponent appComponent);

        SubscribeComponent build();
    }
}
