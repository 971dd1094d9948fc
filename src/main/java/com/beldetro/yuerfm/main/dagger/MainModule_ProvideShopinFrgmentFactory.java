/*
 * Stateless Dagger factory for ShopinFrgment. Each get asks MainModule for a new instance and
 * throws on null. create always hands back the same factory from its holder class, and caching is
 * left to the wrapping component.
 */
package com.beldetro.yuerfm.main.dagger;

import com.beldetro.yuerfm.shopin.ShopinFrgment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideShopinFrgmentFactory implements Factory<ShopinFrgment> {
  @Override
  public ShopinFrgment get() {
    return provideShopinFrgment();
  }

  public static MainModule_ProvideShopinFrgmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopinFrgment provideShopinFrgment() {
    return Preconditions.checkNotNull(MainModule.provideShopinFrgment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvideShopinFrgmentFactory INSTANCE = new MainModule_ProvideShopinFrgmentFactory();
  }
}
