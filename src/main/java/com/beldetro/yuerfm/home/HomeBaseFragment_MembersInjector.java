/*
 * Injects a HomeBaseFragment's fields from six providers. The constructor and create only store
 * the providers, and nothing is fetched until injectMembers runs. injectMembers calls get() on
 * each provider once per fragment, in a fixed order. The presenter and view go through
 * BaseFragment_MembersInjector's static setters. The other four fields go through this class's own
 * static setters, which assign the fragment's fields directly and can also be called alone to set
 * one field.
 */
package com.beldetro.yuerfm.home;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseFragment_MembersInjector;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.mvp.contract.HomeBaseContract;
import com.beldetro.yuerfm.home.mvp.presenter.HomeBasePresenter;
import com.beldetro.yuerfm.home.pop.HomeBabyAgePopWindow;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeBaseFragment_MembersInjector implements MembersInjector<HomeBaseFragment> {
  /**
   * Each provider is read once per injectMembers call, so the provider decides whether every
   * fragment gets a new object or a shared one.
   */
  private final Provider<HomeBasePresenter> mPresenterProvider;

  private final Provider<HomeBaseContract.View> mViewProvider;

  private final Provider<VirtualLayoutManager> virtualLayoutManagerProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  private final Provider<HomeTitleAdapter> homeTitleAdapterProvider;

  private final Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider;

  public HomeBaseFragment_MembersInjector(Provider<HomeBasePresenter> mPresenterProvider,
      Provider<HomeBaseContract.View> mViewProvider,
      Provider<VirtualLayoutManager> virtualLayoutManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
    this.virtualLayoutManagerProvider = virtualLayoutManagerProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
    this.homeTitleAdapterProvider = homeTitleAdapterProvider;
    this.homeBabyAgePopWindowProvider = homeBabyAgePopWindowProvider;
  }

  /**
   * Does the same as the constructor. The six providers must be passed in the same order as the
   * constructor's parameters.
   */
  public static MembersInjector<HomeBaseFragment> create(
      Provider<HomeBasePresenter> mPresenterProvider, Provider<HomeBaseContract.View> mViewProvider,
      Provider<VirtualLayoutManager> virtualLayoutManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider,
      Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<HomeBabyAgePopWindow> homeBabyAgePopWindowProvider) {
    return new HomeBaseFragment_MembersInjector(mPresenterProvider, mViewProvider, virtualLayoutManagerProvider, delegateAdapterProvider, homeTitleAdapterProvider, homeBabyAgePopWindowProvider);
  }

  /**
   * The base-class fields (presenter, then view) are set before this fragment's own fields. If a
   * provider's get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(HomeBaseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMView(instance, mViewProvider.get());
    injectVirtualLayoutManager(instance, virtualLayoutManagerProvider.get());
    injectDelegateAdapter(instance, delegateAdapterProvider.get());
    injectHomeTitleAdapter(instance, homeTitleAdapterProvider.get());
    injectHomeBabyAgePopWindow(instance, homeBabyAgePopWindowProvider.get());
  }

  /**
   * The annotation names the field this setter writes. Because the field is assigned directly from
   * another class in the same package, it cannot be made private without breaking this line.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.home.HomeBaseFragment.virtualLayoutManager")
  public static void injectVirtualLayoutManager(HomeBaseFragment instance,
      VirtualLayoutManager virtualLayoutManager) {
    instance.virtualLayoutManager = virtualLayoutManager;
  }

  /**
   * Writes only the field and adds nothing to the adapter. Any wiring of delegateAdapter to
   * virtualLayoutManager has to happen in the fragment.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.home.HomeBaseFragment.delegateAdapter")
  public static void injectDelegateAdapter(HomeBaseFragment instance, DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.home.HomeBaseFragment.homeTitleAdapter")
  public static void injectHomeTitleAdapter(HomeBaseFragment instance, HomeTitleAdapter homeTitleAdapter) {
    instance.homeTitleAdapter = homeTitleAdapter;
  }

  /**
   * Like the other setters, it stores the popup without showing it or attaching it to any view.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.home.HomeBaseFragment.homeBabyAgePopWindow")
  public static void injectHomeBabyAgePopWindow(HomeBaseFragment instance,
      HomeBabyAgePopWindow homeBabyAgePopWindow) {
    instance.homeBabyAgePopWindow = homeBabyAgePopWindow;
  }
}
