/*
 * Cancellation node that tells its child handle the parent job was cancelled and forwards child
 * cancellation back to that job.
 */
package unnamed;

import kotlin.Unit;

public final class JobCancelHandler extends CancellableNode implements ChildHandle {

    public final ChildHandle2 handle;

    public JobCancelHandler(ChildHandle2 handle) {
        super();
        this.handle = handle;
    }

    @Override
    public void onCancellation(Throwable cause) {
        handle.parentCancelled(this.getJob());
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return this.getJob().childCancelled(cause);
    }

    @Override
    public Job getParent() {
        return this.getJob();
    }

    /**
     * Function entry point: the argument is cast to Throwable, passed to onCancellation, and Unit
     * returned.
     */
    @Override
    public Object invoke(Object cause) {
        onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }
}
