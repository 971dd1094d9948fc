/*
 * Dagger factory that turns the four fragment providers into the tab list. Each get pulls one
 * fragment from each provider, in Home, TV, School, Me order, and delegates to
 * MainModule.provideFragments, throwing if that returns null. No caching happens here; the
 * component wraps this factory so that the list is built once.
 */
package com.beldetro.yuerfm.main.dagger;

import com.lx.base.BaseFragment;
import com.beldetro.yuerfm.home.HomeBaseFragment;
import com.beldetro.yuerfm.me.MeFrgment;
import com.beldetro.yuerfm.shopin.ShopinFrgment;
import com.beldetro.yuerfm.tv.TvFrgment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MainModule_ProvideFragmentsFactory implements Factory<List<BaseFragment>> {
  private final Provider<HomeBaseFragment> homeBaseFragmentProvider;

  private final Provider<TvFrgment> tvFrgmentProvider;

  private final Provider<ShopinFrgment> shopinFrgmentProvider;

  private final Provider<MeFrgment> meFrgmentProvider;

  public MainModule_ProvideFragmentsFactory(Provider<HomeBaseFragment> homeBaseFragmentProvider,
      Provider<TvFrgment> tvFrgmentProvider, Provider<ShopinFrgment> shopinFrgmentProvider,
      Provider<MeFrgment> meFrgmentProvider) {
    this.homeBaseFragmentProvider = homeBaseFragmentProvider;
    this.tvFrgmentProvider = tvFrgmentProvider;
    this.shopinFrgmentProvider = shopinFrgmentProvider;
    this.meFrgmentProvider = meFrgmentProvider;
  }

  @Override
  public List<BaseFragment> get() {
    // Calls every provider on each get. Because those providers are cached, repeated calls yield
    // lists holding the same fragment objects.
    return provideFragments(homeBaseFragmentProvider.get(), tvFrgmentProvider.get(), shopinFrgmentProvider.get(), meFrgmentProvider.get());
  }

  public static MainModule_ProvideFragmentsFactory create(
      Provider<HomeBaseFragment> homeBaseFragmentProvider, Provider<TvFrgment> tvFrgmentProvider,
      Provider<ShopinFrgment> shopinFrgmentProvider, Provider<MeFrgment> meFrgmentProvider) {
    return new MainModule_ProvideFragmentsFactory(homeBaseFragmentProvider, tvFrgmentProvider, shopinFrgmentProvider, meFrgmentProvider);
  }

  public static List<BaseFragment> provideFragments(HomeBaseFragment homeBaseFragment,
      TvFrgment tvFrgment, ShopinFrgment shopinFrgment, MeFrgment meFrgment) {
    // A null list from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(MainModule.provideFragments(homeBaseFragment, tvFrgment, shopinFrgment, meFrgment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
