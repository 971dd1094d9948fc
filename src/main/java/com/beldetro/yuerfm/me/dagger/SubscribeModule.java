/*
 * Maps SubscribeContract.Model to SubscribeModel, so the presenter receives the activity-scoped
 * model through the contract type.
 */
package com.beldetro.yuerfm.me.dagger;

import com.beldetro.yuerfm.me.mvp.contract.SubscribeContract;
import com.beldetro.yuerfm.me.mvp.model.SubscribeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubscribeModule {
    @Binds
    abstract SubscribeContract.Model bindSubscribeModel(SubscribeModel model);
}
