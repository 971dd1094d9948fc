/*
 * Supplies a RecyclerView layout manager to dependency injection. Each get() takes an Activity
 * from the provider and passes it to VlManager.provideHomeLayoutManager. The static helper turns a
 * null result into a NullPointerException with the given message, so callers of get() never
 * receive null.
 */
package com.beldetro.yuerfm.me.dagger;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VlManager_ProvideHomeLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<Activity> activityProvider;

  public VlManager_ProvideHomeLayoutManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The Activity is fetched on every call, so each get() builds a layout manager for whatever
    // Activity the provider returns at that moment.
    return provideHomeLayoutManager(activityProvider.get());
  }

  public static VlManager_ProvideHomeLayoutManagerFactory create(
      Provider<Activity> activityProvider) {
    return new VlManager_ProvideHomeLayoutManagerFactory(activityProvider);
  }

  public static RecyclerView.LayoutManager provideHomeLayoutManager(Activity context) {
    return Preconditions.checkNotNull(VlManager.provideHomeLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
