package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class CoroutineBuilders {

  /**
   * Starts a new coroutine in a context derived from the scope and the given context.
   * A lazy start creates a coroutine that does not run until it is started.
   */
  public static final DeferredHandle launch(
      LaunchScope scope,
      CoroutineContext context, CoroutineStart start, BinaryCallback block) {
    CoroutineContext newContext = CoroutineContextKt.d(scope, context);
    // Lazy start keeps the block inside the task so it runs when started; otherwise the block is
    // passed only to startCoroutine.
    EagerDeferredTask coroutine =
        start.isLazy() ? new CoroutineTask(newContext, block) : new EagerDeferredTask(newContext, true);
    coroutine.startCoroutine(start, coroutine, block);
    return coroutine;
  }

  /*
   * 默认参数入口：options 的位 1 表示使用空上下文，位 2 表示使用默认启动方式。
   */
  public static DeferredHandle launchDefault(
      LaunchScope scope,

      CoroutineContext context,

      CoroutineStart start,
      BinaryCallback block,
      int options,

      Object reserved) {
    // The two bits are independent: options 3 replaces both arguments, options 0 keeps the
    // caller's. reserved is never read.
    if ((options & 1) != 0) {
      context = EmptyCoroutineContext.INSTANCE;
    }
    if ((options & 2) != 0) {
      start = CoroutineStart.DEFAULT;
    }
    return BuildersFacade.launch(scope, context, start, block);
  }

  public static final JobHandle async(
      LaunchScope scope,
      CoroutineContext context, CoroutineStart start, BinaryCallback block) {
    CoroutineContext newContext = CoroutineContextKt.d(scope, context);
    BaseCoroutine coroutine =
        start.isLazy() ? new LazyLaunchTask(newContext, block)
            : new EagerLaunchTask(newContext, true);
    coroutine.startCoroutine(start, coroutine, block);
    return coroutine;
  }

  /*
   * 默认参数入口：options 的位 1 表示使用空上下文，位 2 表示使用默认启动方式。
   */
  public static JobHandle asyncDefault(
      LaunchScope scope,

      CoroutineContext context,

      CoroutineStart start, BinaryCallback block,
      int options,

      Object reserved) {
    // Same mask rules as launchDefault; for example options 2 keeps the given context but forces
    // CoroutineStart.DEFAULT.
    if ((options & 1) != 0) {
      context = EmptyCoroutineContext.INSTANCE;
    }
    if ((options & 2) != 0) {
      start = CoroutineStart.DEFAULT;
    }
    return BuildersFacade.async(scope, context, start, block);
  }

  /** Calls the specified suspend [block] with the given [context] and suspends until it completes. */
  public static final Object runWithContext(
      CoroutineContext context, BinaryCallback block, SuspendContinuation $completion) {
    CoroutineContext oldContext = $completion.getContext();
    final CoroutineContext newContext = CoroutineContextKt.e(oldContext, context);
    // The merged context is checked once, before any of the three paths is chosen.
    CoroutineUtils.ensureContextActive(newContext);
    Object result;
    // Identity comparison: an equal but distinct context object takes one of the slower paths.
    if (newContext == oldContext) {
      /*
       * Fast path: the context is unchanged.
       */
      ScopedTask coroutine = new ScopedTask(newContext, $completion);

      result = UndispatchedRunner.runUndispatched(coroutine, coroutine, block);
    } else if (Intrinsics.areEqual(newContext.get(InterceptorMarker.KEY), oldContext.get(InterceptorMarker.KEY))) {
      /*
       * Slower path: same interceptor, so the thread context is switched and the block runs directly.
       */
      UndispatchedTask coroutine = new UndispatchedTask(newContext, $completion);

      // The previous thread context is restored in finally, so it is put back even when the block
      // throws.
      Object previousState = ThreadContextKt.c(newContext, (Object) null);

      try {
        result = UndispatchedRunner.runUndispatched(coroutine, coroutine, block);
      } finally {
        ThreadContextKt.a(newContext, previousState);
      }
    } else {
      /*
       * Slow path: a different interceptor, so the block is started through dispatch.
       */
      kotlinx.coroutines.c coroutine = new kotlinx.coroutines.c(newContext, $completion);
      // Kotlin default-argument call: mask 4 selects the default for the third parameter, so the
      // null passed there is not used.
      CancellableStarter.startCoroutineCancellable$default(block, coroutine, coroutine, (Object) null, 4, (Object) null);
      result = coroutine.N0();
    }

    // A suspended result is reported to the probes, then returned to the caller unchanged.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      SuspendProbes.onSuspended($completion);
    }

    return result;
  }
}
