/*
 * Contract for delay-based scheduling: resume a continuation after a delay, or run a block after a
 * timeout and get back a handle for it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * 延迟调度接口。
 */
public interface DelayedTaskScheduler {

  /**
   * 在 timeMillis 毫秒后恢复 continuation。
   */
  void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationCallback continuation);

  /**
   * 计划在 timeMillis 毫秒后于 context 中执行 block，并返回句柄。
   */
  TimeoutHandle scheduleInvokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

  /**
   * Shared body for scheduleInvokeOnTimeout; it does not use the scheduler passed in and forwards
   * to DefaultDelayHolder's default delay.
   */
  abstract class DefaultImpls {
    // 默认实现委托给默认的延迟调度器
    public static TimeoutHandle scheduleInvokeOnTimeout(
        DelayedTaskScheduler scheduler, long timeMillis, Runnable block, CoroutineContext context) {
      return DefaultDelayHolder.getDefaultDelay().scheduleInvokeOnTimeout(timeMillis, block, context);
    }
  }
}
