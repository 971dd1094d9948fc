/*
 * Stateless Dagger factory for the Me tab. Each get makes a new MeFrgment through MainModule and
 * rejects null. create returns one lazily held shared factory, and the component adds the caching.
 */
package com.beldetro.yuerfm.main.dagger;

import com.beldetro.yuerfm.me.MeFrgment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMeFrgmentFactory implements Factory<MeFrgment> {
  @Override
  public MeFrgment get() {
    return provideMeFrgment();
  }

  public static MainModule_ProvideMeFrgmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeFrgment provideMeFrgment() {
    return Preconditions.checkNotNull(MainModule.provideMeFrgment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvideMeFrgmentFactory INSTANCE = new MainModule_ProvideMeFrgmentFactory();
  }
}
