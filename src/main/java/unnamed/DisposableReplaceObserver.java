/*
 * Forwards completion and errors unchanged to the downstream observer, and on subscription stores
 * the upstream Disposable in the shared AtomicReference through DisposableHelper.replace. replace
 * swaps in the new Disposable without disposing the previous one, and disposes the new one if the
 * reference already holds the disposed marker, so whoever holds the reference can cancel the
 * current subscription.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReplaceObserver implements CompletableObserver {
    public final AtomicReference disposable;
    public final CompletableObserver downstream;

    public DisposableReplaceObserver(AtomicReference disposable, CompletableObserver downstream) {
        this.disposable = disposable;
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.replace(this.disposable, disposable);
    }
}
