/*
 * Stateless Dagger factory for TvFrgment. Each get builds a new one through MainModule and rejects
 * null. create returns a single shared factory made lazily in the holder, and the component
 * supplies the caching.
 */
package com.beldetro.yuerfm.main.dagger;

import com.beldetro.yuerfm.tv.TvFrgment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideTvFrgmentFactory implements Factory<TvFrgment> {
  @Override
  public TvFrgment get() {
    return provideTvFrgment();
  }

  public static MainModule_ProvideTvFrgmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TvFrgment provideTvFrgment() {
    return Preconditions.checkNotNull(MainModule.provideTvFrgment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvideTvFrgmentFactory INSTANCE = new MainModule_ProvideTvFrgmentFactory();
  }
}
