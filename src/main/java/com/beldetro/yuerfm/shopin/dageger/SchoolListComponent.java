/*
 * Declares the activity-scoped graph for SchoolListActivity, fed by the app component and
 * SchoolListModule. Its builder requires the view and activity instances before build.
 */
package com.beldetro.yuerfm.shopin.dageger;

import android.app.Activity;

import com.lx.component.AppComponent;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.shopin.SchoolListActivity;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SchoolListModule.class, dependencies = AppComponent.class)
public interface SchoolListComponent {

  void inject(SchoolListActivity schoolListActivity);

  @Component.Builder
  interface Builder {

    /**
     * Makes the given view injectable wherever the graph asks for SchoolListContract.View.
     */
    @BindsInstance
    Builder view(SchoolListContract.View view);

    @BindsInstance
    Builder activity(Activity activity);

    /**
     * Supplies the dependency whose repositoryManager and rxErrorHandler methods back the model
     * and presenter.
     */
    Builder appComponent(AppComponent appComponent);

    SchoolListComponent build();
  }
}
