/*
 * Dagger member injector for SleepWakeActivity. It holds one provider for the sleep/wake presenter
 * and one for the contract view. On each injectMembers call it takes one value from each provider
 * and passes them to the base activity's presenter and view injection methods.
 */
package com.beldetro.yuerfm.sleep_wake;

import com.lx.base.BaseActivity_MembersInjector;
import com.beldetro.yuerfm.sleep_wake.mvp.contract.SleepWakeContract;
import com.beldetro.yuerfm.sleep_wake.mvp.presenter.SleepWakePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepWakeActivity_MembersInjector implements MembersInjector<SleepWakeActivity> {
  private final Provider<SleepWakePresenter> mPresenterProvider;

  private final Provider<SleepWakeContract.View> mViewProvider;

  public SleepWakeActivity_MembersInjector(Provider<SleepWakePresenter> mPresenterProvider,
      Provider<SleepWakeContract.View> mViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<SleepWakeActivity> create(
      Provider<SleepWakePresenter> mPresenterProvider,
      Provider<SleepWakeContract.View> mViewProvider) {
    return new SleepWakeActivity_MembersInjector(mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(SleepWakeActivity instance) {
    // The presenter is injected before the view. Each call asks the providers again instead of
    // reusing earlier values.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, mViewProvider.get());
  }
}
