/*
 * A scoped coroutine that, when run as a Runnable, cancels itself with a cause built from its time
 * limit.
 */
package unnamed;

import kotlinx.coroutines.TimeoutKt;

public final class TimeoutTask extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    /**
     * Takes its context from the given continuation and also keeps the continuation itself.
     */
    public TimeoutTask(long timeMillis, j80 continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public String nameString() {
        // Adds the limit to the debug name, e.g. a 5000 ms limit appends "(timeMillis=5000)".
        return super.nameString() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override // java.lang.Runnable
    public void run() {
        cancelWithCause(TimeoutKt.a(this.timeMillis, this));
    }
}
