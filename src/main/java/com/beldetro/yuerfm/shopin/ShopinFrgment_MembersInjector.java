/*
 * Fills a ShopinFrgment's injected fields from four providers: the presenter and contract view
 * through BaseFragment's injector helpers, and the delegate adapter and layout manager directly.
 * injectMembers calls each provider's get exactly once per call, in the order presenter, view,
 * adapter, layout manager. The static inject methods can also be called on their own to set a
 * single field.
 */
package com.beldetro.yuerfm.shopin;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseFragment_MembersInjector;
import com.beldetro.yuerfm.shopin.mvp.contract.ShopinContract;
import com.beldetro.yuerfm.shopin.mvp.presenter.ShopinPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so every injectMembers call receives whatever each
 * provider returns at that moment.
 */
public final class ShopinFrgment_MembersInjector implements MembersInjector<ShopinFrgment> {
  private final Provider<ShopinPresenter> mPresenterProvider;

  private final Provider<ShopinContract.View> mViewProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  private final Provider<VirtualLayoutManager> virtualLayoutManagerProvider;

  /**
   * The providers are stored as given, with no null checks; a null provider fails only when
   * injectMembers calls it.
   */
  public ShopinFrgment_MembersInjector(Provider<ShopinPresenter> mPresenterProvider,
      Provider<ShopinContract.View> mViewProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<VirtualLayoutManager> virtualLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
    this.virtualLayoutManagerProvider = virtualLayoutManagerProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<ShopinFrgment> create(
      Provider<ShopinPresenter> mPresenterProvider, Provider<ShopinContract.View> mViewProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<VirtualLayoutManager> virtualLayoutManagerProvider) {
    return new ShopinFrgment_MembersInjector(mPresenterProvider, mViewProvider, delegateAdapterProvider, virtualLayoutManagerProvider);
  }

  /**
   * The base-class fields mPresenter and mView are filled before the fragment's own fields.
   */
  @Override
  public void injectMembers(ShopinFrgment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMView(instance, mViewProvider.get());
    injectDelegateAdapter(instance, delegateAdapterProvider.get());
    injectVirtualLayoutManager(instance, virtualLayoutManagerProvider.get());
  }

  /**
   * The signature names the exact field this method writes, which requires that field to be
   * reachable from this package.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.shopin.ShopinFrgment.delegateAdapter")
  public static void injectDelegateAdapter(ShopinFrgment instance, DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.shopin.ShopinFrgment.virtualLayoutManager")
  public static void injectVirtualLayoutManager(ShopinFrgment instance,
      VirtualLayoutManager virtualLayoutManager) {
    instance.virtualLayoutManager = virtualLayoutManager;
  }
}
