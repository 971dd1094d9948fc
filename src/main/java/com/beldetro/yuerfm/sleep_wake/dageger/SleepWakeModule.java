/*
 * Binds SleepWakeContract.Model to SleepWakeModel, so the presenter, which asks for the interface,
 * receives the concrete model.
 */
package com.beldetro.yuerfm.sleep_wake.dageger;

import com.beldetro.yuerfm.sleep_wake.mvp.contract.SleepWakeContract;
import com.beldetro.yuerfm.sleep_wake.mvp.model.SleepWakeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SleepWakeModule {
  @Binds
  abstract SleepWakeContract.Model bindBaseHomeModel(SleepWakeModel model);
}
