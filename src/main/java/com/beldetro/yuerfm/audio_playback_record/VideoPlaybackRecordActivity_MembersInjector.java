/*
 * Injects a VideoPlaybackRecordActivity from two providers, one for the presenter and one for the
 * contract view. injectMembers stores each value through the base-activity injector helpers.
 */
package com.beldetro.yuerfm.audio_playback_record;

import com.lx.base.BaseActivity_MembersInjector;
import com.beldetro.yuerfm.audio_playback_record.mvp.contract.VideoPlaybackRecordContract;
import com.beldetro.yuerfm.audio_playback_record.mvp.presenter.VideoPlaybackRecordPersenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlaybackRecordActivity_MembersInjector implements MembersInjector<VideoPlaybackRecordActivity> {
  private final Provider<VideoPlaybackRecordPersenter> mPresenterProvider;

  private final Provider<VideoPlaybackRecordContract.View> mViewProvider;

  public VideoPlaybackRecordActivity_MembersInjector(
      Provider<VideoPlaybackRecordPersenter> mPresenterProvider,
      Provider<VideoPlaybackRecordContract.View> mViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<VideoPlaybackRecordActivity> create(
      Provider<VideoPlaybackRecordPersenter> mPresenterProvider,
      Provider<VideoPlaybackRecordContract.View> mViewProvider) {
    return new VideoPlaybackRecordActivity_MembersInjector(mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(VideoPlaybackRecordActivity instance) {
    // Sets the presenter before the view, calling each provider's get once per injection, so a
    // scoped or unscoped provider decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, mViewProvider.get());
  }
}
