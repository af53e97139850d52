/*
 * Timed task that runs a wrapped Runnable and notifies its context afterwards.
 */
package unnamed;

public final class TaskRunnable extends TimedTask {

    public final Runnable runnable;

    public TaskRunnable(Runnable task, long delayMillis, TaskContext callback) {
        super(delayMillis, callback);
        this.runnable = task;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            callback.afterTask();
        }
    }

    @Override
    public String toString() {
        // Reads like Task[SimpleName@address, delay, callback].
        return "Task[" + ClassNames.simpleName(runnable) + '@' + ClassNames.hexAddress(runnable) +
                ", " + delayMillis + ", " + callback + "]";
    }
}
