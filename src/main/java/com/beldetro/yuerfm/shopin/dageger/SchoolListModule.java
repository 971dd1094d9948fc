/*
 * Lets a request for SchoolListContract.Model in this graph be satisfied by the injectable
 * SchoolListModel.
 */
package com.beldetro.yuerfm.shopin.dageger;

import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListContract;
import com.beldetro.yuerfm.shopin.mvp.model.SchoolListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SchoolListModule {
    @Binds
    abstract SchoolListContract.Model bindBaseHomeModel(SchoolListModel model);
}
