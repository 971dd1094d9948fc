/*
 * Maps BuyRecordContract.Model to BuyRecordModel, so anything that asks for the contract type
 * receives the activity-scoped model.
 */
package com.beldetro.yuerfm.me.dagger;

import com.beldetro.yuerfm.me.mvp.contract.BuyRecordContract;
import com.beldetro.yuerfm.me.mvp.model.BuyRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BuyRecordModule {
    @Binds
    abstract BuyRecordContract.Model bindBuyRecordModel(BuyRecordModel model);
}
