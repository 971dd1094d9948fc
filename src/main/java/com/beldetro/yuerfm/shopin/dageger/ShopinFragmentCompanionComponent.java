/*
 * Activity-scoped Dagger component that injects ShopinFrgment. It combines the Model binding from
 * ShopinFragmentCompanionModule with the layout managers and adapter from VlManager. The builder
 * needs the activity, the contract View, the fragment and AppComponent before build().
 */
package com.beldetro.yuerfm.shopin.dageger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.shopin.ShopinFrgment;
import com.beldetro.yuerfm.shopin.mvp.contract.ShopinContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {ShopinFragmentCompanionModule.class,VlManager.class})
public interface ShopinFragmentCompanionComponent {

    void inject(ShopinFrgment shopinFrgment);
    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder activity(Activity activity);
        @BindsInstance
        Builder view(ShopinContract.View view);
        /**
         * The fragment is bound under its own type as well as through the View setter, so injected
         * classes can request either type.
         */
        @BindsInstance
        Builder shopinFragment(ShopinFrgment shopinFrgment);

        Builder appComponent(AppComponent appComponent);
        ShopinFragmentCompanionComponent build();

    }

}
