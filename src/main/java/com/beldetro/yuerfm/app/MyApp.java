package com.beldetro.yuerfm.app;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

public class MyApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
