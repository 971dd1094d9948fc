package com.lx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities of the app (plain ones too) and which one the user sees.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Starts tracking the activities of this application; forgets any of a previous one.
     */
    public void init(Application application) {
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mActivityList.clear();
        mCurrentActivity = null;
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Nullable
    public Application getApplication() {
        return mApplication;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The topmost live activity that can host fragments, or null.
     */
    @Nullable
    public FragmentActivity getFragmentActivity() {
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            if (mActivityList.get(i) instanceof FragmentActivity) {
                return (FragmentActivity) mActivityList.get(i);
            }
        }
        return null;
    }

    /**
     * Starts from the current activity, or as a new task from the application when there is none.
     */
    public void startActivity(Intent intent) {
        if (mCurrentActivity != null && !mCurrentActivity.isFinishing()) {
            mCurrentActivity.startActivity(intent);
        } else if (mApplication != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivityList.add(activity);
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }
}
