/*
 * Builds fully wired MainPresenter objects for Dagger. get() first calls the two-argument
 * constructor with the model and view from their providers. It then hands the new object to the
 * static setters of MainPresenter_MembersInjector, which fill its seven remaining fields, and it
 * reads each provider once per call. The nine providers are fixed at construction and shared by
 * every get() call. create is the static way to build the factory, while newInstance runs only the
 * constructor and leaves all injected fields unset.
 */
package com.beldetro.yuerfm.main.mvp.presenter;

import com.lx.base.BaseFragment;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.main.HomeSeleFragmet;
import com.beldetro.yuerfm.main.mvp.contract.MainContract;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.shopin.ShopinFrgment;
import com.beldetro.yuerfm.tv.TvFrgment;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  // Supplies one of the two constructor arguments of MainPresenter; the seven providers from
  // fragmentsProvider on feed field setters instead.
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<List<BaseFragment>> fragmentsProvider;

  private final Provider<HomeSeleFragmet> fragmetProvider;

  private final Provider<MeFrgment> meFrgmentProvider;

  private final Provider<HomeBaseFragment> homeBaseFragmentProvider;

  private final Provider<TvFrgment> tvFrgmentProvider;

  private final Provider<ShopinFrgment> shopinFrgmentProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MainPresenter_Factory(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<List<BaseFragment>> fragmentsProvider,
      Provider<HomeSeleFragmet> fragmetProvider, Provider<MeFrgment> meFrgmentProvider,
      Provider<HomeBaseFragment> homeBaseFragmentProvider, Provider<TvFrgment> tvFrgmentProvider,
      Provider<ShopinFrgment> shopinFrgmentProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.fragmentsProvider = fragmentsProvider;
    this.fragmetProvider = fragmetProvider;
    this.meFrgmentProvider = meFrgmentProvider;
    this.homeBaseFragmentProvider = homeBaseFragmentProvider;
    this.tvFrgmentProvider = tvFrgmentProvider;
    this.shopinFrgmentProvider = shopinFrgmentProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MainPresenter get() {
    // Constructor arguments are resolved first, so the model and view providers run before any
    // field provider. The instance exists with unset injected fields until the setters below
    // finish.
    MainPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MainPresenter_MembersInjector.injectFragments(instance, fragmentsProvider.get());
    MainPresenter_MembersInjector.injectFragmet(instance, fragmetProvider.get());
    MainPresenter_MembersInjector.injectMeFrgment(instance, meFrgmentProvider.get());
    MainPresenter_MembersInjector.injectHomeBaseFragment(instance, homeBaseFragmentProvider.get());
    MainPresenter_MembersInjector.injectTvFrgment(instance, tvFrgmentProvider.get());
    MainPresenter_MembersInjector.injectShopinFrgment(instance, shopinFrgmentProvider.get());
    MainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  // Same result as the constructor; no provider is read here, so nothing is resolved until get()
  // runs.
  public static MainPresenter_Factory create(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<List<BaseFragment>> fragmentsProvider,
      Provider<HomeSeleFragmet> fragmetProvider, Provider<MeFrgment> meFrgmentProvider,
      Provider<HomeBaseFragment> homeBaseFragmentProvider, Provider<TvFrgment> tvFrgmentProvider,
      Provider<ShopinFrgment> shopinFrgmentProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MainPresenter_Factory(modelProvider, rootViewProvider, fragmentsProvider, fragmetProvider, meFrgmentProvider, homeBaseFragmentProvider, tvFrgmentProvider, shopinFrgmentProvider, mErrorHandlerProvider);
  }

  // A presenter built only through this method keeps its fragment and error-handler fields unset,
  // since only get() applies the setters.
  public static MainPresenter newInstance(MainContract.Model model, MainContract.View rootView) {
    return new MainPresenter(model, rootView);
  }
}
