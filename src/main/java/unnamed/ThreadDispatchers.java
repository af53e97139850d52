/*
 * Creates an event loop bound to whichever thread calls currentThreadDispatcher; each call returns
 * a new BlockingEventLoop.
 */
package unnamed;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class ThreadDispatchers {
    public static final EventLoop currentThreadDispatcher() {
        return new BlockingEventLoop(Thread.currentThread());
    }
}
