/*
 * Adapts a plain Executor as a Kotlin coroutine dispatcher. dispatch runs blocks on the executor,
 * and delays and timeouts are scheduled on it when it is a ScheduledExecutorService. If the
 * executor rejects a task, the coroutine's context is cancelled with the rejection as the cause,
 * and the block is handed to the default dispatcher. When no schedule can be made, delays and
 * timeouts fall back to kotlinx.coroutines.b.f. Equality and hashing follow the executor object's
 * identity, and close shuts the executor down only when it is an ExecutorService.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class ExecutorDispatcher extends ExecutorCoroutineDispatcher implements DelayedTaskScheduler {

    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        ExecutorUtils.prepare(Z());
    }

    public final void reportRejection(CoroutineContext coroutineContext, RejectedExecutionException rejectedExecutionException) {
        // The rejection is wrapped with the message "The task was rejected" and used to cancel the
        // given coroutine context.
        CoroutineUtils.cancelContext(coroutineContext, CancellationUtils.create("The task was rejected", rejectedExecutionException));
    }

    public final ScheduledFuture<?> scheduleTask(ScheduledExecutorService scheduledExecutorService, Runnable runnable, CoroutineContext coroutineContext, long delayMillis) {
        try {
            return scheduledExecutorService.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            reportRejection(coroutineContext, e);
            // Null tells both scheduling callers to take their fallback path.
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Dispatchers are equal only when they wrap the very same executor object, which matches
        // the identity-based hashCode.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).Z() == Z();
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            Executor executor = Z();
            TimeSourceHolder.get();
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            TimeSourceHolder.get();
            reportRejection(coroutineContext, e);
            // Even after its context is cancelled, the block is still run, on the default
            // dispatcher.
            AppDispatchers.getDefaultDispatcher().dispatch(coroutineContext, runnable);
        }
    }

    public Executor Z() {
        return this.executor;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(Z());
    }

    @Override
    public void scheduleResumeAfterDelay(long delayMillis, ContinuationCallback continuationCallback) {
        ScheduledFuture<?> scheduled;
        Executor executor = Z();
        ScheduledFuture<?> future = null;
        // Only a scheduled executor can time a delay; any other executor goes straight to the
        // fallback.
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null && (scheduled = scheduleTask(scheduledExecutorService, new ResumeRunnable(this, continuationCallback), continuationCallback.getContext(), delayMillis)) != null) {
            future = scheduled;
        }
        if (future != null) {
            CoroutineUtils.attachFuture(continuationCallback, future);
        } else {
            // Reached when the executor cannot schedule or rejected the scheduled task.
            kotlinx.coroutines.b.f.l(delayMillis, continuationCallback);
        }
    }

    @Override
    public DisposableHandle scheduleInvokeOnTimeout(long delayMillis, Runnable runnable, CoroutineContext coroutineContext) {
        ScheduledFuture<?> scheduled;
        Executor executor = Z();
        ScheduledFuture<?> future = null;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null && (scheduled = scheduleTask(scheduledExecutorService, runnable, coroutineContext, delayMillis)) != null) {
            future = scheduled;
        }
        // A scheduled timeout is wrapped in FutureHandle around its future; otherwise the fallback
        // supplies the handle.
        return future != null ? new FutureHandle(future) : kotlinx.coroutines.b.f.o(delayMillis, runnable, coroutineContext);
    }

    @Override
    public void close() {
        Executor executor = Z();
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            // shutdown stops new tasks from being accepted while already submitted ones still run;
            // executors that are not ExecutorService are left untouched.
            executorService.shutdown();
        }
    }

    @Override
    public String toString() {
        return Z().toString();
    }
}
