/*
 * Runnable base holding a delay value and an rg4 context; the no-argument constructor uses 0 and
 * TaskDefaults.DEFAULT_CONTEXT.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public rg4 callback;
    public long delayMillis;

    public TimedTask() {
        this(0L, TaskDefaults.DEFAULT_CONTEXT);
    }

    public TimedTask(long delayMillis, rg4 taskContext) {
        this.delayMillis = delayMillis;
        this.callback = taskContext;
    }
}
