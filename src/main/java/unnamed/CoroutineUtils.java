/*
 * Stateless static facade over coroutine job helpers: each method forwards its arguments unchanged
 * to CoroutineHelpers and returns its result as is, except cancelFutureOnCancellation, which goes
 * to FutureBridge. Behavior, threading and exceptions therefore all come from those helpers. The
 * Default variants carry an extra int and Object that are passed through without being read here.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineUtils {
    public static CompletableJobHandle newJobDefault(JobHandle job, int i, Object obj) {
        return CoroutineHelpers.newJobDefault(job, i, obj);
    }

    public static void cancelDefault(JobHandle job, String str, Throwable th, int i, Object obj) {
        CoroutineHelpers.cancelDefault(job, str, th, i, obj);
    }

    /**
     * Context form of cancelDefault: it targets a CoroutineContext and takes a
     * CancellationException in place of a message and cause.
     */
    public static void cancelContextDefault(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        CoroutineHelpers.cancelContextDefault(coroutineContext, cancellationException, i, obj);
    }

    /**
     * Declared to return Object rather than void, so the caller gets back exactly what
     * CoroutineHelpers.cancelAndJoin returns.
     */
    public static final Object cancelAndJoin(JobHandle job, ContinuationHandle continuation) {
        return CoroutineHelpers.cancelAndJoin(job, continuation);
    }

    public static final void cancelFutureOnCancellation(CancellableWaiter waiter, Future future) {
        FutureBridge.cancelFutureOnCancellation(waiter, future);
    }

    public static final CompletableJobHandle newJob(JobHandle job) {
        return CoroutineHelpers.newJob(job);
    }

    public static final void cancel(JobHandle job, String str, Throwable th) {
        CoroutineHelpers.cancel(job, str, th);
    }

    /**
     * Context form of cancel, with the same exception-for-message swap as cancelContextDefault.
     */
    public static final void cancelContext(CoroutineContext coroutineContext, CancellationException cancellationException) {
        CoroutineHelpers.cancelContext(coroutineContext, cancellationException);
    }

    public static final void ensureActive(JobHandle job) {
        CoroutineHelpers.ensureActive(job);
    }

    public static final void ensureContextActive(CoroutineContext coroutineContext) {
        CoroutineHelpers.ensureContextActive(coroutineContext);
    }

    public static final JobHandle getJob(CoroutineContext coroutineContext) {
        return CoroutineHelpers.getJob(coroutineContext);
    }

    public static final boolean isActive(CoroutineContext coroutineContext) {
        return CoroutineHelpers.isActive(coroutineContext);
    }

    /**
     * Whether the returned handle is the one passed in is decided by CoroutineHelpers, not here.
     */
    public static final DisposeHandle disposeOnCompletion(JobHandle job, DisposeHandle disposeHandle) {
        return CoroutineHelpers.disposeOnCompletion(job, disposeHandle);
    }
}
