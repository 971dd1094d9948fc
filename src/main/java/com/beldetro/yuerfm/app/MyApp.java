/*
 * Application entry: onCreate initializes LitePal and builds the single AppComponent, and stores
 * itself in a static field so getContext can hand out the application Context anywhere.
 */
package com.beldetro.yuerfm.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lx.base.App;
import com.lx.component.AppComponent;
import com.lx.component.AppComponentImpl;

import org.litepal.LitePal;

public class MyApp extends Application implements App {

    private static Context context;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        appComponent = new AppComponentImpl(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
