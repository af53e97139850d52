/*
 * A DisposableHandle that also takes a child's cancellation cause and gives the parent Job.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ChildHandle extends DisposableHandle {

    public boolean childCancelled(Throwable cause);

    /**
     * 父任务。
     */
    public Job getParent();
}
