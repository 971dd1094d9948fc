/*
 * Declares the activity-scoped graph for the purchase-record screen. It combines BuyRecordModule
 * and VlManager with the objects AppComponent exports, and fills the injected members of a
 * BuyRecordActivity.
 */
package com.beldetro.yuerfm.me.dagger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.me.BuyRecordActivity;
import com.beldetro.yuerfm.me.mvp.contract.BuyRecordContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {BuyRecordModule.class, VlManager.class}, dependencies = AppComponent.class)
public interface BuyRecordComponent {

    void inject(BuyRecordActivity buyRecordActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(BuyRecordContract.View view);

        @BindsInstance
        Builder activity(Activity activity);

        /**
         * AppComponent is not bound as an instance. The component only calls its exported methods,
         * and build() refuses to run until this setter has been called.
         */
        Builder appComponent(AppComponent appComponent);

        BuyRecordComponent build();
    }
}
