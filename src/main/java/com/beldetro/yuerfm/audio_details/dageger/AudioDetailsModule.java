/*
 * Dagger module of the album details screen; @Binds only aliases the contract type to the
 * implementation and adds no provider code.
 */
package com.beldetro.yuerfm.audio_details.dageger;

import com.beldetro.yuerfm.audio_details.mvp.contract.AudioDetailsContract;
import com.beldetro.yuerfm.audio_details.mvp.model.AudioDetailsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract's Model to AudioDetailsModel, so the presenter receives the activity-scoped model
 * instance.
 */
@Module
public abstract class AudioDetailsModule {
  @Binds
  abstract AudioDetailsContract.Model bindBaseHomeModel(AudioDetailsModel model);
}
