/*
 * Lets Dagger create HomeBabyAgePopWindow from an activity provider.
 */
package com.beldetro.yuerfm.home.pop;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new window for the provided Activity; the activity scope is
 * applied by the component that wraps this factory.
 */
public final class HomeBabyAgePopWindow_Factory implements Factory<HomeBabyAgePopWindow> {
  private final Provider<Activity> activityProvider;

  public HomeBabyAgePopWindow_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HomeBabyAgePopWindow get() {
    // Reads the activity at each get(); in the component, that is the builder's activity via
    // InstanceFactory.
    return newInstance(activityProvider.get());
  }

  public static HomeBabyAgePopWindow_Factory create(Provider<Activity> activityProvider) {
    return new HomeBabyAgePopWindow_Factory(activityProvider);
  }

  /**
   * Builds a window directly from an activity, bypassing any provider.
   */
  public static HomeBabyAgePopWindow newInstance(Activity activity) {
    return new HomeBabyAgePopWindow(activity);
  }
}
