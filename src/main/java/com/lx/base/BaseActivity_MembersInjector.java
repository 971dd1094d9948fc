package com.lx.base;

import com.lx.mvp.BasePresenter;
import com.lx.mvp.IView;

import dagger.internal.InjectedFieldSignature;

public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.lx.base.BaseActivity.mPresenter")
  public static <P extends BasePresenter<?, ?>> void injectMPresenter(BaseActivity<P, ?> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.lx.base.BaseActivity.mView")
  public static <V extends IView> void injectMView(BaseActivity<?, V> instance, V mView) {
    instance.mView = mView;
  }
}
