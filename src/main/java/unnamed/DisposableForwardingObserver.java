/*
 * Forwards a Maybe's success, completion and error unchanged to another observer. The upstream
 * Disposable goes into a shared AtomicReference instead of being passed on, so whoever holds that
 * reference controls cancellation.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableForwardingObserver implements MaybeObserver {
    public final AtomicReference upstream;
    public final MaybeObserver downstream;

    public DisposableForwardingObserver(AtomicReference atomicReference, MaybeObserver maybeObserver) {
        this.upstream = atomicReference;
        this.downstream = maybeObserver;
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // replace does not dispose a previous Disposable. If the reference already holds the
        // disposed marker, the new one is disposed at once.
        DisposableHelper.replace(this.upstream, disposable);
    }

    @Override
    public void onSuccess(Object t) {
        this.downstream.onSuccess(t);
    }
}
