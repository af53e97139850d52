package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Maps API responses to their bodies and fails on the first unsuccessful response.
 */
public final class kn extends Observable {
    public final Observable a;

    public kn(Observable source) {
        this.a = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        this.a.subscribe(new a(observer));
    }

    public static class a implements Observer {
        public boolean b;
        public final Observer a;

        public a(Observer observer) {
            this.a = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.a.onSubscribe(disposable);
        }

        @Override
        public void onNext(Object response) {
            a((Response) response);
        }

        // Passes the body of a successful response on; any other response ends the stream with an HttpException.
        public void a(Response response) {
            if (response.isSuccessful()) {
                this.a.onNext(response.body());
                return;
            }
            // This is set before signalling, so a later upstream onComplete or onError never
            // reaches the observer. The observer gets one terminal event.
            this.b = true;
            HttpException httpException = new HttpException(response);
            try {
                this.a.onError(httpException);
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                RxJavaPlugins.onError(new CompositeException(httpException, th2));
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
            RxJavaPlugins.onError(assertionError);
        }
    }
}
