/*
 * Default screen behaviour: showToast and showMessage both show snackbar text, and launchActivity
 * starts through ArmsUtils. The error, retry and loading hooks do nothing unless a screen
 * overrides them.
 */
package com.lx.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.lx.utils.ArmsUtils;

/**
 * What every screen offers its presenter. Screens override only what they show differently.
 */
public interface IView {

    default void showToast(String message) {
        ArmsUtils.snackbarText(message);
    }

    default void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * Called for a failed first load (request code 286), after the message has been shown.
     */
    default void showException(String message) {
    }

    default void onNetErrorClick() {
    }

    default void noLoadingView() {
    }
}
