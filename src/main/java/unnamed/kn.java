package unnamed;

import io.reactivex.exceptions.CompositeException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Maps API responses to their bodies and fails on the first unsuccessful response.
 */
public final class kn extends RxObservable {
    public final RxObservable a;

    public kn(RxObservable source) {
        this.a = source;
    }

    @Override
    public void subscribeInternal(RxObserver observer) {
        this.a.subscribe(new a(observer));
    }

    public static class a implements RxObserver {
        public boolean b;
        public final RxObserver a;

        public a(RxObserver observer) {
            this.a = observer;
        }

        @Override
        public void onSubscribe(tq0 disposable) {
            this.a.onSubscribe(disposable);
        }

        @Override
        public void onNext(Object response) {
            a((ApiResponse) response);
        }

        // Passes the body of a successful response on; any other response ends the stream with an HttpException.
        public void a(ApiResponse response) {
            if (response.isSuccess()) {
                this.a.onNext(response.getBody());
                return;
            }
            // This is set before signalling, so a later upstream onComplete or onError never
            // reaches the observer. The observer gets one terminal event.
            this.b = true;
            HttpException httpException = new HttpException(response);
            try {
                this.a.onError(httpException);
            } catch (Throwable th2) {
                FatalErrorCheck.rethrowIfFatal(th2);
                ErrorHooks.onUnhandledError(new CompositeException(httpException, th2));
            }
        }

        @Override
        public void onComplete() {
            if (!this.b) {
                this.a.onComplete();
            }
        }

        @Override
        public void onError(Throwable th2) {
            // After an HttpException was sent, an upstream error goes to the global hook instead
            // of the observer.
            if (!this.b) {
                this.a.onError(th2);
                return;
            }
            Throwable assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            assertionError.initCause(th2);
            ErrorHooks.onUnhandledError(assertionError);
        }
    }
}
