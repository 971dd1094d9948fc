/*
 * Makes MeContract.Model resolve to the injected MeModel, so the presenter can depend on the
 * contract type.
 */
package com.beldetro.yuerfm.me.dagger;

import com.beldetro.yuerfm.me.mvp.contract.MeContract;
import com.beldetro.yuerfm.me.mvp.model.MeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MeModule {
    @Binds
    abstract MeContract.Model bindMeModel(MeModel model);
}
