/*
 * Fills SubscribeActivity's injected fields from four providers. injectMembers sets the presenter
 * and view through the base activity's injector, then the layout manager and adapter through the
 * static methods here. It takes a get() from each provider on every call. The static methods
 * assign the fields directly, so those fields must stay non-private and in this package.
 */
package com.beldetro.yuerfm.me;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseActivity_MembersInjector;
import com.beldetro.yuerfm.me.mvp.contract.SubscribeContract;
import com.beldetro.yuerfm.me.mvp.presenter.SubscribePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings are silenced for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscribeActivity_MembersInjector implements MembersInjector<SubscribeActivity> {
  private final Provider<SubscribePresenter> mPresenterProvider;

  private final Provider<SubscribeContract.View> mViewProvider;

  private final Provider<VirtualLayoutManager> virtualLayoutManagerProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  public SubscribeActivity_MembersInjector(Provider<SubscribePresenter> mPresenterProvider,
      Provider<SubscribeContract.View> mViewProvider,
      Provider<VirtualLayoutManager> virtualLayoutManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
    this.virtualLayoutManagerProvider = virtualLayoutManagerProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
  }

  public static MembersInjector<SubscribeActivity> create(
      Provider<SubscribePresenter> mPresenterProvider, Provider<SubscribeContract.View> mViewProvider,
      Provider<VirtualLayoutManager> virtualLayoutManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    return new SubscribeActivity_MembersInjector(mPresenterProvider, mViewProvider, virtualLayoutManagerProvider, delegateAdapterProvider);
  }

  // Base fields are set before this class's own fields. Each provider is asked once per call, so
  // whether the activity gets a shared or new object depends on what that provider returns.
  @Override
  public void injectMembers(SubscribeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, mViewProvider.get());
    injectVirtualLayoutManager(instance, virtualLayoutManagerProvider.get());
    injectDelegateAdapter(instance, delegateAdapterProvider.get());
  }

  // The annotation records the full name of the field this method writes.
  @InjectedFieldSignature("com.beldetro.yuerfm.me.SubscribeActivity.virtualLayoutManager")
  public static void injectVirtualLayoutManager(SubscribeActivity instance,
      VirtualLayoutManager virtualLayoutManager) {
    instance.virtualLayoutManager = virtualLayoutManager;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.me.SubscribeActivity.delegateAdapter")
  public static void injectDelegateAdapter(SubscribeActivity instance,
      DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }
}
