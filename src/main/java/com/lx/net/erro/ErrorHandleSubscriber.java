/*
 * Observer base for requests: subclasses implement onDataSuccess, which onNext calls once per
 * value. The request type given at construction decides whether onError also reaches the view.
 * Subscription and completion are ignored.
 */
package com.lx.net.erro;

import com.lx.mvp.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each value to onDataSuccess; a failure goes to the RxErrorHandler, and for a first load
 * (type 286) also to the view's showException.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    /**
     * The same code IView.showException documents; failures of other request types go only through
     * the handler.
     */
    private static final int TYPE_FIRST_LOAD = 286;
    private final RxErrorHandler mRxErrorHandler;
    private final IView mRequestView;
    private final int mRequestType;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler, IView view, int type) {
        this.mRxErrorHandler = rxErrorHandler;
        this.mRequestView = view;
        this.mRequestType = type;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onDataSuccess(t);
    }

    public abstract void onDataSuccess(T t);

    @Override
    public void onError(Throwable t) {
        // handleError returns the message that is passed on to showException.
        String message = mRxErrorHandler.handleError(t);
        // A null view skips showException even for a first load.
        if (mRequestType == TYPE_FIRST_LOAD && mRequestView != null) {
            mRequestView.showException(message);
        }
    }

    @Override
    public void onComplete() {
    }
}
