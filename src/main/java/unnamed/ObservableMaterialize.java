/*
 * Turns an upstream sequence into a sequence of StreamResult items for the downstream observer.
 * Subscribing wraps the downstream observer in a MaterializeObserver. Each upstream item is
 * wrapped by fromResponse. A terminal error is wrapped by fromError, delivered as an ordinary
 * item, and followed by completion.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class ObservableMaterialize extends BaseObservable {
    public final BaseObservable source;

    public ObservableMaterialize(BaseObservable source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        source.subscribe(new MaterializeObserver(observer));
    }

    public static class MaterializeObserver implements StreamObserver {
        public final StreamObserver downstream;

        public MaterializeObserver(StreamObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(Object t) {
            // Every upstream item must be a StreamResponse, or this cast throws.
            emitNotification((StreamResponse) t);
        }

        @Override
        public void onError(Throwable e) {
            // If delivering the wrapped error throws, that failure goes to downstream.onError and
            // onComplete is skipped. If onError also throws, fatal errors are rethrown, and the
            // rest are combined with the first failure and reported globally.
            try {
                downstream.onNext(StreamResult.fromError(e));
            } catch (Throwable error) {
                try {
                    downstream.onError(error);
                } catch (Throwable inner) {
                    FatalErrors.throwIfFatal(inner);
                    RxErrorReporter.reportError(new CompositeException(error, inner));
                }
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        public void emitNotification(StreamResponse notification) {
            downstream.onNext(StreamResult.fromResponse(notification));
        }
    }
}
