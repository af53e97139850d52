/*
 * Wraps one lock-free list node unchanged and prints it as Removed[...] around the node's own
 * text.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedNode {
    public final LockFreeLinkedListNode node;

    public RemovedNode(LockFreeLinkedListNode lockFreeLinkedListNode) {
        this.node = lockFreeLinkedListNode;
    }

    @Override
    public String toString() {
        return "Removed[" + this.node + ']';
    }
}
