/*
 * Dagger factory for the pager adapter. get takes the activity and the fragment list from their
 * providers and passes them to MainModule, which casts the activity and builds the adapter; a null
 * result throws. It keeps no instance, so the one-per-component rule comes from the DoubleCheck
 * that wraps it.
 */
package com.beldetro.yuerfm.main.dagger;

import android.app.Activity;

import com.lx.base.BaseFragment;
import com.beldetro.yuerfm.main.HomeSeleFragmet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MainModule_ProvideHomeSeleFragmetFactory implements Factory<HomeSeleFragmet> {
  private final Provider<Activity> activityProvider;

  private final Provider<List<BaseFragment>> fragmentsProvider;

  public MainModule_ProvideHomeSeleFragmetFactory(Provider<Activity> activityProvider,
      Provider<List<BaseFragment>> fragmentsProvider) {
    this.activityProvider = activityProvider;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public HomeSeleFragmet get() {
    // In this component the activity provider is an instance factory, so this is always the
    // activity given to the builder.
    return provideHomeSeleFragmet(activityProvider.get(), fragmentsProvider.get());
  }

  public static MainModule_ProvideHomeSeleFragmetFactory create(Provider<Activity> activityProvider,
      Provider<List<BaseFragment>> fragmentsProvider) {
    return new MainModule_ProvideHomeSeleFragmetFactory(activityProvider, fragmentsProvider);
  }

  public static HomeSeleFragmet provideHomeSeleFragmet(Activity activity,
      List<BaseFragment> fragments) {
    return Preconditions.checkNotNull(MainModule.provideHomeSeleFragmet(activity, fragments), "Cannot return null from a non-@Nullable @Provides method");
  }
}
