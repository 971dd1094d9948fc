/*
 * Fills the activity's injected members from two providers, one for the presenter and one for the
 * view. injectMembers takes a value from each provider on every call and hands both to the base
 * activity's injectors for mPresenter and mView.
 */
package com.beldetro.yuerfm.audio_details;

import com.lx.base.BaseActivity_MembersInjector;
import com.beldetro.yuerfm.audio_details.mvp.contract.AudioDetailsContract;
import com.beldetro.yuerfm.audio_details.mvp.presenter.AudioDetailsPersenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AyduiDetailsActivity_MembersInjector implements MembersInjector<AyduiDetailsActivity> {
  private final Provider<AudioDetailsPersenter> mPresenterProvider;

  private final Provider<AudioDetailsContract.View> mViewProvider;

  public AyduiDetailsActivity_MembersInjector(
      Provider<AudioDetailsPersenter> mPresenterProvider,
      Provider<AudioDetailsContract.View> mViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<AyduiDetailsActivity> create(
      Provider<AudioDetailsPersenter> mPresenterProvider,
      Provider<AudioDetailsContract.View> mViewProvider) {
    return new AyduiDetailsActivity_MembersInjector(mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(AyduiDetailsActivity instance) {
    // The presenter is set before the view; both are taken from their providers on this call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, mViewProvider.get());
  }
}
