/*
 * Adapts VlManager.proideVirtualLatoutManager to a provider: get() takes the current Activity from
 * its provider and builds a manager from it. The components wrap this factory in DoubleCheck, so
 * each component creates its manager only once.
 */
package com.beldetro.yuerfm.me.dagger;

import android.app.Activity;

import com.alibaba.android.vlayout.VirtualLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new VirtualLayoutManager; nothing is cached in this factory.
 */
public final class VlManager_ProideVirtualLatoutManagerFactory implements Factory<VirtualLayoutManager> {
  private final Provider<Activity> activityProvider;

  public VlManager_ProideVirtualLatoutManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VirtualLayoutManager get() {
    // The Activity is fetched on every call. Coming from InstanceFactory, it is always the
    // instance bound in the builder.
    return proideVirtualLatoutManager(activityProvider.get());
  }

  public static VlManager_ProideVirtualLatoutManagerFactory create(
      Provider<Activity> activityProvider) {
    return new VlManager_ProideVirtualLatoutManagerFactory(activityProvider);
  }

  public static VirtualLayoutManager proideVirtualLatoutManager(Activity activity) {
    // A null from the provider method throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(VlManager.proideVirtualLatoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
