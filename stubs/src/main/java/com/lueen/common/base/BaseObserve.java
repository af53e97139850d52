package com.lueen.common.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for com.lueen.common (in-house common module, published nowhere): an RxJava 2 observer that
 * hands each value to success() and an error to error().
 */
public abstract class BaseObserve<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        error();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void success(T responseData);

    protected abstract void error();
}
