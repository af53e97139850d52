/*
 * Rethrows an AbortFlowException unless its owner is the given collector; the check compares
 * references.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class FlowAbortKt {

    public static final void rethrowUnlessOwner(AbortFlowException $this$rethrowUnlessOwner, FlowCollector owner) {
      if ($this$rethrowUnlessOwner.owner != owner) {
        throw $this$rethrowUnlessOwner;
      }
    }

}
