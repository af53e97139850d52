/*
 * Scheduled task that runs a stored no-argument callback on each runOnce and returns -1; the name
 * and flag are also handed to ScheduledTaskBase.
 */
package unnamed;

public final class DeferredCallbackTask extends ScheduledTaskBase {

    public final String name;
    public final boolean fromSuspendKeepsScheduling;
    public final NoArgCallback callback;

    public DeferredCallbackTask(String name, boolean fromSuspendKeepsScheduling, NoArgCallback callback) {
        super(name, fromSuspendKeepsScheduling);
        this.name = name;
        this.fromSuspendKeepsScheduling = fromSuspendKeepsScheduling;
        this.callback = callback;
    }

    @Override
    public long runOnce() {
        callback.invoke();
        // The -1 is fixed, whatever the callback did.
        return -1L;
    }
}
