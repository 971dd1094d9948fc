/*
 * Links one model to one view for a screen. The constructor registers the model as a lifecycle
 * observer of the view when both types allow it. onDestroy undoes that, destroys the model and
 * clears both references, so it must be the presenter's last call.
 */
package com.lx.mvp;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The model follows the view's lifecycle when both allow it, so its lifecycle callbacks run while
 * the screen lives.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (rootView instanceof LifecycleOwner && model instanceof LifecycleObserver) {
            ((LifecycleOwner) rootView).getLifecycle().addObserver((LifecycleObserver) model);
        }
    }

    public void onDestroy() {
        // The observer is removed first, so no lifecycle callback reaches a model that is being
        // destroyed.
        if (mRootView instanceof LifecycleOwner && mModel instanceof LifecycleObserver) {
            ((LifecycleOwner) mRootView).getLifecycle().removeObserver((LifecycleObserver) mModel);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
