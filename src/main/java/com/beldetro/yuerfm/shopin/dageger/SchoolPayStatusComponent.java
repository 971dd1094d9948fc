/*
 * Declares the activity-scoped graph for SchoolPayStatusActivity, built from SchoolPayStatusModule
 * and the app component. The builder must receive the view, activity and app component before
 * build succeeds.
 */
package com.beldetro.yuerfm.shopin.dageger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.shopin.SchoolPayStatusActivity;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolPayStatusContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SchoolPayStatusModule.class,dependencies = AppComponent.class)
public interface SchoolPayStatusComponent {
    void inject(SchoolPayStatusActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The instance given here becomes the binding for SchoolPayStatusContract.View throughout
         * the graph.
         */
        @BindsInstance
        Builder view(SchoolPayStatusContract.View view);

        @BindsInstance
        Builder activity(Activity activity);

        /**
         * Not bound as an instance; the graph uses its provision methods as a dependency.
         */
        Builder appComponent(AppComponent appComponent);

        SchoolPayStatusComponent build();
    }
}
