/*
 * Cancels a pending future when run, then runs an optional follow-up action.
 */
package unnamed;

import java.util.concurrent.Future;

public final class TimeoutCanceller implements Runnable {
    public final Future future;
    public final Runnable timeoutAction;
    public TimeoutCanceller(Future future, Runnable timeoutAction) {
        this.future = future;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void run() {
        Future future = this.future;
        Runnable runnable = this.timeoutAction;
        // A future that already finished or was cancelled is left alone, and the action does not
        // run.
        if (future.isDone() || future.isCancelled()) {
            return;
        }
        // true lets a thread already running the task be interrupted; the cancel happens before
        // the follow-up action runs.
        future.cancel(true);
        com.google.android.gms.internal.play_billing.b.i("BillingClient", "Async task is taking too long, cancel it!");
        if (runnable != null) {
            runnable.run();
        }
    }
}
