package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableForwardingObserver implements MaybeResultObserver {
    public final AtomicReference upstream;
    public final MaybeResultObserver downstream;

    public DisposableForwardingObserver(AtomicReference atomicReference, MaybeResultObserver maybeObserver) {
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
    public void onSubscribe(ResourceHandle disposable) {
        DisposableHelper.replace(this.upstream, disposable);
    }

    @Override
    public void onSuccess(Object t) {
        this.downstream.onSuccess(t);
    }
}
