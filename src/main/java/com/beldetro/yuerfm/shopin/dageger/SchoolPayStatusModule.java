/*
 * Makes SchoolPayStatusModel the implementation handed out wherever this graph needs
 * SchoolPayStatusContract.Model.
 */
package com.beldetro.yuerfm.shopin.dageger;

import com.beldetro.yuerfm.shopin.mvp.contract.SchoolPayStatusContract;
import com.beldetro.yuerfm.shopin.mvp.model.SchoolPayStatusModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SchoolPayStatusModule {
    @Binds
    abstract SchoolPayStatusContract.Model bindBaseHomeModel(SchoolPayStatusModel model);
}
