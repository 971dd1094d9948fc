/*
 * Unwraps backend envelopes for callers. The request runs on the io scheduler, each BaseBean is
 * checked and replaced by its data, and results are delivered on the Android main thread.
 */
package com.lx.net.http;

import com.lx.base.BaseBean;
import com.lx.net.erro.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns each BaseBean<T> answer into its data on the main thread; a code other than 200 becomes an
 * ApiException with the backend's msg.
 */
public class DefaultTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .flatMap(bean -> {
                    // A failed envelope ends the stream with an error, so RxErrorHandler can show
                    // the backend's msg carried by the ApiException.
                    if (bean.code != BaseBean.SUCCESS) {
                        return Observable.<T>error(new ApiException(bean.msg));
                    }
                    // Null data completes the stream without any onNext, so subscribers never
                    // receive a null item.
                    return bean.data == null ? Observable.<T>empty() : Observable.just(bean.data);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
