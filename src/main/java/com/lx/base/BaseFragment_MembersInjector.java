package com.lx.base;

import com.lx.mvp.BasePresenter;
import com.lx.mvp.IView;

import dagger.internal.InjectedFieldSignature;

public final class BaseFragment_MembersInjector {
  private BaseFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.lx.base.BaseFragment.mPresenter")
  public static <P extends BasePresenter<?, ?>> void injectMPresenter(BaseFragment<P, ?> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.lx.base.BaseFragment.mView")
  public static <V extends IView> void injectMView(BaseFragment<?, V> instance, V mView) {
    instance.mView = mView;
  }
}
