/*
 * Stateless Dagger factory: every get makes a new HomeBaseFragment through MainModule and rejects
 * null. create always returns the single shared factory held by the holder class.
 */
package com.beldetro.yuerfm.main.dagger;

import com.beldetro.yuerfm.home.HomeBaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideHomeBaseFragmentFactory implements Factory<HomeBaseFragment> {
  @Override
  public HomeBaseFragment get() {
    return provideHomeBaseFragment();
  }

  public static MainModule_ProvideHomeBaseFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeBaseFragment provideHomeBaseFragment() {
    return Preconditions.checkNotNull(MainModule.provideHomeBaseFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Loaded on the first create, so the shared factory is made once, lazily, with no locking.
   */
  private static final class InstanceHolder {
    private static final MainModule_ProvideHomeBaseFragmentFactory INSTANCE = new MainModule_ProvideHomeBaseFragmentFactory();
  }
}
