/*
 * Unwraps a stream of Retrofit Response objects into their bodies. subscribeActual wraps each
 * downstream Observer in a BodyObserver and subscribes that to the upstream source. BodyObserver
 * forwards subscription, bodies and completion, but a non-successful response becomes an
 * HttpException error and sets a terminated flag. That flag suppresses the upstream's own
 * completion and diverts any later upstream error to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;

import retrofit2.adapter.rxjava2.HttpException;

public final class BodyObservable extends Observable {
    public final Observable upstream;

    public BodyObservable(Observable source) {
        this.upstream = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        this.upstream.subscribe(new BodyObserver(observer));
    }

    public static class BodyObserver implements Observer {
        /**
         * Set once an HttpException has been sent downstream; the downstream has then seen its
         * terminal event, so onComplete and onError must not reach it again.
         */
        public boolean terminated;
        public final Observer observer;

        public BodyObserver(Observer observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.observer.onSubscribe(disposable);
        }

        @Override
        public void onNext(Object response) {
            onResponse((Response) response);
        }

        // Passes the body of a successful response on; any other response ends the stream with an HttpException.
        public void onResponse(Response response) {
            // isSuccessful holds for codes 200 to 299, so a 201 passes its body on while a 404
            // takes the error path below.
            if (response.isSuccessful()) {
                this.observer.onNext(response.body());
                return;
            }
            this.terminated = true;
            HttpException httpException = new HttpException(response);
            try {
                this.observer.onError(httpException);
            } catch (Throwable th2) {
                // Fatal errors are rethrown; otherwise the HttpException and the downstream's own
                // failure reach the global handler together as one CompositeException.
                Exceptions.throwIfFatal(th2);
                RxJavaPlugins.onError(new CompositeException(httpException, th2));
            }
        }

        @Override
        public void onComplete() {
            if (!this.terminated) {
                this.observer.onComplete();
            }
        }

        @Override
        public void onError(Throwable th2) {
            if (!this.terminated) {
                this.observer.onError(th2);
                return;
            }
            // Reached only when upstream errors after an HttpException was already delivered; the
            // cause is attached so the stack trace shows the original error.
            Throwable assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            assertionError.initCause(th2);
            RxJavaPlugins.onError(assertionError);
        }
    }
}
