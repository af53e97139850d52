/*
 * Event-loop base that wakes its own thread with LockSupport.unpark and hands rescheduled tasks to
 * kotlinx.coroutines.b.f.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ParkingDispatcher extends EventLoopBase {
    public abstract Thread getThread();

    public void reschedule(long now, kotlinx.coroutines.d.c task) {
        kotlinx.coroutines.b.f.v0(now, task);
    }

    public final void unparkThread() {
        Thread thread = getThread();
        // No unpark is done when the call comes from the loop's own thread.
        if (Thread.currentThread() != thread) {
            TimeSourceHolder.get();
            LockSupport.unpark(thread);
        }
    }
}
