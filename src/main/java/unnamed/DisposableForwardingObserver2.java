/*
 * Observer that passes onNext, onError and onComplete straight to downstream, while onSubscribe
 * only stores the upstream Disposable in the shared reference; downstream never receives
 * onSubscribe from here.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards events downstream and keeps the upstream disposable in the given reference.
 */
public final class DisposableForwardingObserver2 implements Observer {

    public final AtomicReference disposable;
    public final Observer downstream;

    public DisposableForwardingObserver2(Observer downstream, AtomicReference disposable) {
        this.downstream = downstream;
        this.disposable = disposable;
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        // replace does not dispose a previously stored Disposable, but if the reference already
        // holds the disposed marker it disposes the new upstream at once.
        DisposableHelper.replace(disposable, upstream);
    }

    @Override
    public void onNext(Object value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
