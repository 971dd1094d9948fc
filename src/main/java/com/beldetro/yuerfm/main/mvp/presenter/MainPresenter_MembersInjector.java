/*
 * Fills the field-injected dependencies of a MainPresenter that already exists. injectMembers
 * reads each of the seven providers once and passes the values to the static inject methods in a
 * fixed order: the fragment list, then fragmet, meFrgment, homeBaseFragment, tvFrgment and
 * shopinFrgment, and last the error handler. MainPresenter_Factory.get() calls the same static
 * methods in the same order, so both paths set the fields the same way. Each setter writes
 * straight to a MainPresenter field, so those fields must be reachable from this package.
 */
package com.beldetro.yuerfm.main.mvp.presenter;

import com.lx.base.BaseFragment;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.main.HomeSeleFragmet;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.shopin.ShopinFrgment;
import com.beldetro.yuerfm.tv.TvFrgment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  // Providers are held rather than values, so each injectMembers call asks them again. The values
  // used then depend on how each provider is bound.
  private final Provider<List<BaseFragment>> fragmentsProvider;

  private final Provider<HomeSeleFragmet> fragmetProvider;

  private final Provider<MeFrgment> meFrgmentProvider;

  private final Provider<HomeBaseFragment> homeBaseFragmentProvider;

  private final Provider<TvFrgment> tvFrgmentProvider;

  private final Provider<ShopinFrgment> shopinFrgmentProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MainPresenter_MembersInjector(Provider<List<BaseFragment>> fragmentsProvider,
      Provider<HomeSeleFragmet> fragmetProvider, Provider<MeFrgment> meFrgmentProvider,
      Provider<HomeBaseFragment> homeBaseFragmentProvider, Provider<TvFrgment> tvFrgmentProvider,
      Provider<ShopinFrgment> shopinFrgmentProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.fragmentsProvider = fragmentsProvider;
    this.fragmetProvider = fragmetProvider;
    this.meFrgmentProvider = meFrgmentProvider;
    this.homeBaseFragmentProvider = homeBaseFragmentProvider;
    this.tvFrgmentProvider = tvFrgmentProvider;
    this.shopinFrgmentProvider = shopinFrgmentProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  // Returned as the MembersInjector interface; no provider is read until injectMembers runs.
  public static MembersInjector<MainPresenter> create(
      Provider<List<BaseFragment>> fragmentsProvider, Provider<HomeSeleFragmet> fragmetProvider,
      Provider<MeFrgment> meFrgmentProvider, Provider<HomeBaseFragment> homeBaseFragmentProvider,
      Provider<TvFrgment> tvFrgmentProvider, Provider<ShopinFrgment> shopinFrgmentProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MainPresenter_MembersInjector(fragmentsProvider, fragmetProvider, meFrgmentProvider, homeBaseFragmentProvider, tvFrgmentProvider, shopinFrgmentProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectFragments(instance, fragmentsProvider.get());
    injectFragmet(instance, fragmetProvider.get());
    injectMeFrgment(instance, meFrgmentProvider.get());
    injectHomeBaseFragment(instance, homeBaseFragmentProvider.get());
    injectTvFrgment(instance, tvFrgmentProvider.get());
    injectShopinFrgment(instance, shopinFrgmentProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  // The annotation records the fully qualified field this setter writes. The value is assigned as
  // given with no null check, so a null list from the caller is stored as null.
  @InjectedFieldSignature("com.beldetro.yuerfm.main.mvp.presenter.MainPresenter.fragments")
  public static void injectFragments(MainPresenter instance, List<BaseFragment> fragments) {
    instance.fragments = fragments;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.main.mvp.presenter.MainPresenter.fragmet")
  public static void injectFragmet(MainPresenter instance, HomeSeleFragmet fragmet) {
    instance.fragmet = fragmet;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.main.mvp.presenter.MainPresenter.meFrgment")
  public static void injectMeFrgment(MainPresenter instance, MeFrgment meFrgment) {
    instance.meFrgment = meFrgment;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.main.mvp.presenter.MainPresenter.homeBaseFragment")
  public static void injectHomeBaseFragment(MainPresenter instance,
      HomeBaseFragment homeBaseFragment) {
    instance.homeBaseFragment = homeBaseFragment;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.main.mvp.presenter.MainPresenter.tvFrgment")
  public static void injectTvFrgment(MainPresenter instance, TvFrgment tvFrgment) {
    instance.tvFrgment = tvFrgment;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.main.mvp.presenter.MainPresenter.shopinFrgment")
  public static void injectShopinFrgment(MainPresenter instance, ShopinFrgment shopinFrgment) {
    instance.shopinFrgment = shopinFrgment;
  }

  // Last setter applied by both injectMembers and the factory, so the error handler is set after
  // all fragment fields.
  @InjectedFieldSignature("com.beldetro.yuerfm.main.mvp.presenter.MainPresenter.mErrorHandler")
  public static void injectMErrorHandler(MainPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
