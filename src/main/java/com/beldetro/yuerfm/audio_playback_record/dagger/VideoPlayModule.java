/*
 * Binds the contract's Model interface to VideoPlaybackRecordModel, so anything asking for the
 * Model gets the injected, activity-scoped implementation.
 */
package com.beldetro.yuerfm.audio_playback_record.dagger;

import com.beldetro.yuerfm.audio_playback_record.mvp.contract.VideoPlaybackRecordContract;
import com.beldetro.yuerfm.audio_playback_record.mvp.model.VideoPlaybackRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VideoPlayModule {
  @Binds
  abstract VideoPlaybackRecordContract.Model bindVideoPlaybackRecordModel(VideoPlaybackRecordModel model);
}
