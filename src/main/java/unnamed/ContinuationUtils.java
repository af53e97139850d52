/*
 * Helpers for suspending code. stateFor reuses a ContinuationState claimed from a
 * ReusableContinuationHolder when that state can be reset. Otherwise it creates a new one with
 * mode 2 for holders or mode 1 for any other continuation. attachHandler and attachNode register
 * cancellation callbacks that dispose a handle or remove a list node.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ContinuationUtils {

    public static final ContinuationState stateFor(Continuation $this$getOrCreateCancellableContinuation) {
        if ($this$getOrCreateCancellableContinuation instanceof ReusableContinuationHolder) {
            ContinuationState state = ((ReusableContinuationHolder) $this$getOrCreateCancellableContinuation).claimReusableContinuation();
            if (state != null) {
                return state.resetStateReusable() ? state : new ContinuationState($this$getOrCreateCancellableContinuation, 2);
            }
            return new ContinuationState($this$getOrCreateCancellableContinuation, 2);
        }

        return new ContinuationState($this$getOrCreateCancellableContinuation, 1);
    }

    public static final void attachHandler(ContinuationCallback $this$attachHandler, DisposableHandle handle) {
        $this$attachHandler.invokeOnCancellation(new DisposeOnCancelHandler(handle));
    }

    public static final void attachNode(ContinuationCallback $this$attachNode, LockFreeLinkedListNode node) {
        $this$attachNode.invokeOnCancellation(new RemoveNodeOnCancelHandler(node));
    }
}
