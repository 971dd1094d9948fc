package com.lx.base;

import androidx.annotation.NonNull;

import com.lx.component.AppComponent;

/**
 * Implemented by the Application, so any context can reach the app-wide objects.
 */
public interface App {

    @NonNull
    AppComponent getAppComponent();
}
