package com.lx.net.erro;

import com.lx.mvp.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each value to onDataSuccess. A failure is shown through the RxErrorHandler whatever the
 * request kind; the kind (286 first load, 266 refresh, 276 load more, 0 one-off request) only
 * decides whether the view also gets showException: a failed first load (286) leaves the page
 * without content, so the view shows its error state. Presenters stop their refresh/load-more
 * indicators in their own onError.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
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
        String message = mRxErrorHandler.handleError(t);
        if (mRequestType == TYPE_FIRST_LOAD && mRequestView != null) {
            mRequestView.showException(message);
        }
    }

    @Override
    public void onComplete() {
    }
}
