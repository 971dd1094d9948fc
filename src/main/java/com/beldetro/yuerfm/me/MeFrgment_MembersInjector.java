/*
 * A Dagger members injector that fills a MeFrgment's presenter and view from two providers. create
 * or the constructor stores the providers, and injectMembers draws a fresh value from each one and
 * hands it to the base-fragment injector.
 */
package com.beldetro.yuerfm.me;

import com.lx.base.BaseFragment_MembersInjector;
import com.beldetro.yuerfm.me.mvp.contract.MeContract;
import com.beldetro.yuerfm.me.mvp.presenter.MePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFrgment_MembersInjector implements MembersInjector<MeFrgment> {
  private final Provider<MePresenter> mPresenterProvider;

  private final Provider<MeContract.View> mViewProvider;

  public MeFrgment_MembersInjector(
      Provider<MePresenter> mPresenterProvider, Provider<MeContract.View> mViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<MeFrgment> create(
      Provider<MePresenter> mPresenterProvider, Provider<MeContract.View> mViewProvider) {
    return new MeFrgment_MembersInjector(mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(MeFrgment instance) {
    // The presenter is set before the view. Each call to injectMembers asks each provider again.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMView(instance, mViewProvider.get());
  }
}
