/*
 * Global plugin state for reactive streams. Volatile static fields hold an optional error handler,
 * subscribe hooks, a blocking check and a strict-mode flag. reportError normalizes an error and
 * sends it to the handler; without a handler, or when the handler throws, the error is printed and
 * passed to the current thread's uncaught-exception handler. The subscribe methods let an
 * installed hook replace the observer.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public abstract class RxJavaPlugins {
    /**
     * Each method reads these fields once into a local, so a concurrent reassignment cannot change
     * the value between the null check and its use.
     */
    public static volatile ValueConsumer errorHandler;
    public static volatile ValueBiFunction singleSubscribeHook;
    public static volatile ValueBiFunction completableSubscribeHook;
    public static volatile ValueBiFunction maybeSubscribeHook;
    public static volatile ConditionCheck blockingCheck;
    public static volatile boolean strictMode;

    /**
     * Without a blocking check, blocking is reported as not allowed. A failure inside the check is
     * rethrown through ExceptionHelper.wrapOrThrow.
     */
    public static boolean isBlockingAllowed() {
        ConditionCheck bh = blockingCheck;
        if (bh != null) {
            try {
                return bh.getAsBoolean();
            } catch (Throwable e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        return false;
    }

    /** Rethrow the given exception via the current thread's uncaught exception handler. */
    public static void rethrowUncaught(Throwable exception) {
        final Thread currentThread = Thread.currentThread();
        // If the thread has no handler of its own, Java returns its thread group, so the exception
        // is still dispatched.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

    /** Applies the hook, rethrowing any failure as an unchecked exception. */
    public static Object applyChecked(final ValueBiFunction f, Object a1, Object a2) {
        try {
            return f.apply(a1, a2);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Checks whether the error is of a type that is reported as it is
     * instead of being wrapped in an UndeliverableException.
     * @return true if the error should not be wrapped
     */
    public static boolean isHandledError(Throwable throwable) {
        // instanceof also matches subclasses. For example, an IllegalStateException is reported as
        // is, while an IOException would be wrapped in an UndeliverableException.
        if (throwable instanceof OnErrorNotImplementedException) {
            return true;
        }
        if (throwable instanceof MissingBackpressureException) {
            return true;
        }
        if (throwable instanceof IllegalStateException) {
            return true;
        }
        if (throwable instanceof NullPointerException) {
            return true;
        }
        if (throwable instanceof IllegalArgumentException) {
            return true;
        }
        if (throwable instanceof CompositeException) {
            return true;
        }
        return false;
    }

    public static void reportError(final Throwable throwable) {
        ValueConsumer handler = errorHandler;
        final Throwable error;
        if (throwable == null) {
            // A null throwable is replaced by a NullPointerException with an explanatory message.
            error = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else if (!isHandledError(throwable)) {
            error = new UndeliverableException(throwable);
        } else {
            error = throwable;
        }

        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
                rethrowUncaught(ex);
            }
        }

        error.printStackTrace();
        rethrowUncaught(error);
    }

    /**
     * An installed hook may return a different observer. Any exception from the hook is rethrown
     * unchecked by applyChecked.
     */
    public static CompletableStreamObserver onCompletableSubscribe(final CompletableStream source, CompletableStreamObserver co) {
        ValueBiFunction number = completableSubscribeHook;
        if (number != null) {
            return (CompletableStreamObserver) applyChecked(number, source, co);
        }
        return co;
    }

    public static MaybeStreamObserver onMaybeSubscribe(final MaybeStream source, final MaybeStreamObserver observer) {
        ValueBiFunction number = maybeSubscribeHook;
        if (number != null) {
            return (MaybeStreamObserver) applyChecked(number, source, observer);
        }
        return observer;
    }

    public static boolean isStrictMode() {
        return strictMode;
    }

}
