/*
 * Turns a java.util.concurrent.Executor into a kotlinx CoroutineDispatcher by delegating to the
 * library's ExecutorsKt.from conversion.
 */
package unnamed;

import kotlinx.coroutines.ExecutorsKt;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ExecutorDispatchers {

    /**
     * 通过 Executor 静态扩展函数，实现了 Executor 到 CoroutineDispatcher 的转换。
     */
    public static final CoroutineDispatcher asDispatcher(Executor $this$asCoroutineDispatcher) {
        return ExecutorsKt.from($this$asCoroutineDispatcher);
    }

}
