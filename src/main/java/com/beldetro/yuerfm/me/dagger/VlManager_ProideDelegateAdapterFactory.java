/*
 * Turns a provider of VirtualLayoutManager into a provider of DelegateAdapter by calling
 * VlManager.proideDelegateAdapter on every get(). The static create() builds the factory, and the
 * static proideDelegateAdapter() calls the module method directly. Memoizing is left to the
 * caller; the components shown wrap this factory in DoubleCheck.
 */
package com.beldetro.yuerfm.me.dagger;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for VlManager.proideDelegateAdapter. It keeps no instance, so each get() builds a
 * new adapter from whatever the provider returns.
 */
public final class VlManager_ProideDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private final Provider<VirtualLayoutManager> layoutManagerProvider;

  public VlManager_ProideDelegateAdapterFactory(
      Provider<VirtualLayoutManager> layoutManagerProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
  }

  @Override
  public DelegateAdapter get() {
    // Pulls a manager on each call. When the manager provider is memoized, every adapter built
    // here wraps the same manager.
    return proideDelegateAdapter(layoutManagerProvider.get());
  }

  public static VlManager_ProideDelegateAdapterFactory create(
      Provider<VirtualLayoutManager> layoutManagerProvider) {
    return new VlManager_ProideDelegateAdapterFactory(layoutManagerProvider);
  }

  public static DelegateAdapter proideDelegateAdapter(VirtualLayoutManager layoutManager) {
    // A null from the provider method throws NullPointerException with this message.
    return Preconditions.checkNotNull(VlManager.proideDelegateAdapter(layoutManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
