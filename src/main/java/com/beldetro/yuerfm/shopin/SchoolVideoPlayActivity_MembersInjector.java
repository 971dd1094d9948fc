/*
 * Injects SchoolVideoPlayActivity for Dagger. It holds one provider for the presenter and one for
 * the view contract, and injectMembers takes one value from each and passes it to the base
 * activity's injector, which sets mPresenter and mView. create is a static factory with the same
 * effect as the constructor.
 */
package com.beldetro.yuerfm.shopin;

import com.lx.base.BaseActivity_MembersInjector;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolVideoPlayContract;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolVideoPlayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolVideoPlayActivity_MembersInjector implements MembersInjector<SchoolVideoPlayActivity> {
  private final Provider<SchoolVideoPlayPresenter> mPresenterProvider;

  private final Provider<SchoolVideoPlayContract.View> mViewProvider;

  public SchoolVideoPlayActivity_MembersInjector(
      Provider<SchoolVideoPlayPresenter> mPresenterProvider,
      Provider<SchoolVideoPlayContract.View> mViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<SchoolVideoPlayActivity> create(
      Provider<SchoolVideoPlayPresenter> mPresenterProvider,
      Provider<SchoolVideoPlayContract.View> mViewProvider) {
    return new SchoolVideoPlayActivity_MembersInjector(mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(SchoolVideoPlayActivity instance) {
    // get() is called on every injection; whether it returns a shared or a new instance depends on
    // the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, mViewProvider.get());
  }
}
