/*
 * Declares a channel endpoint's send and resume attempts, resumption with a handle, closing, and
 * closed-for-send and empty checks.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public interface ChannelSink {
    Object trySend(zg descriptor);

    Object tryResume(LockFreeLinkedListNode.c prepareOp);

    void resume(zq0 handle);

    boolean isClosedForSend();

    boolean isEmpty();

    j80 getReceiveQueue();

    void close(Throwable cause);
}
