/*
 * Dagger members injector that fills in the presenter and view fields of `SchoolListActivity`. It
 * holds providers given at creation and delegates the field writes to the base activity's injector
 * helpers.
 */
package com.beldetro.yuerfm.shopin;

import com.lx.base.BaseActivity_MembersInjector;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListContract;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolListActivity_MembersInjector implements MembersInjector<SchoolListActivity> {
  private final Provider<SchoolListPresenter> mPresenterProvider;

  private final Provider<SchoolListContract.View> mViewProvider;

  public SchoolListActivity_MembersInjector(
      Provider<SchoolListPresenter> mPresenterProvider,
      Provider<SchoolListContract.View> mViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<SchoolListActivity> create(
      Provider<SchoolListPresenter> mPresenterProvider,
      Provider<SchoolListContract.View> mViewProvider) {
    return new SchoolListActivity_MembersInjector(mPresenterProvider, mViewProvider);
  }

  /**
   * Takes a fresh get() from each provider on every call, setting the presenter first and then the
   * view.
   */
  @Override
  public void injectMembers(SchoolListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, mViewProvider.get());
  }
}
