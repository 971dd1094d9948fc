/*
 * Dagger factory for the RecyclerView.LayoutManager binding: get() fetches the Activity from its
 * provider and returns the horizontal layout manager that VlManager.provideHomeLayoutManager
 * builds, failing on null.
 */
package com.beldetro.yuerfm.tv.dageger;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VlManager_ProvideHomeLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    /**
     * Consulted on each get() call rather than once at construction.
     */
    private final Provider<Activity> activityProvider;

    public VlManager_ProvideHomeLayoutManagerFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideHomeLayoutManager(activityProvider.get());
    }

    public static VlManager_ProvideHomeLayoutManagerFactory create(Provider<Activity> activityProvider) {
        return new VlManager_ProvideHomeLayoutManagerFactory(activityProvider);
    }

    /**
     * Static path for callers that already hold the Activity; a null module result raises a
     * NullPointerException with the message below.
     */
    public static RecyclerView.LayoutManager provideHomeLayoutManager(Activity activity) {
        return Preconditions.checkNotNull(
                VlManager.provideHomeLayoutManager(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
