/*
 * Dagger module that answers every request for SchoolVideoPlayContract.Model with a
 * SchoolVideoPlayModel, which Dagger constructs itself.
 */
package com.beldetro.yuerfm.shopin.dageger;

import com.beldetro.yuerfm.shopin.mvp.contract.SchoolVideoPlayContract;
import com.beldetro.yuerfm.shopin.mvp.model.SchoolVideoPlayModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SchoolVideoPlayModule {

    @Binds
    abstract SchoolVideoPlayContract.Model bindBaseHomeModel(SchoolVideoPlayModel model);

}
