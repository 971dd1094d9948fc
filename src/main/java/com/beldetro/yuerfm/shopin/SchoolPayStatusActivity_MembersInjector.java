/*
 * Fills a SchoolPayStatusActivity with its presenter and view. Each injection takes one instance
 * from each provider and passes it to the BaseActivity injector's static setters. create is the
 * factory that builds this injector from the two providers.
 */
package com.beldetro.yuerfm.shopin;

import com.lx.base.BaseActivity_MembersInjector;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolPayStatusContract;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolPayStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolPayStatusActivity_MembersInjector implements MembersInjector<SchoolPayStatusActivity> {
  private final Provider<SchoolPayStatusPresenter> mPresenterProvider;

  private final Provider<SchoolPayStatusContract.View> mViewProvider;

  public SchoolPayStatusActivity_MembersInjector(
      Provider<SchoolPayStatusPresenter> mPresenterProvider,
      Provider<SchoolPayStatusContract.View> mViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<SchoolPayStatusActivity> create(
      Provider<SchoolPayStatusPresenter> mPresenterProvider,
      Provider<SchoolPayStatusContract.View> mViewProvider) {
    return new SchoolPayStatusActivity_MembersInjector(mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(SchoolPayStatusActivity instance) {
    // get() is called on every injectMembers call; whether it returns the same presenter each time
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, mViewProvider.get());
  }
}
