package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

public abstract class SuspendRunner {

  // Runs the block in a coroutine bound to the caller's context, started without dispatching.
  public static final Object runWithContext(
      BinaryCallback block,
      Continuation continuation) {
    ScopedCoroutine coroutine = new ScopedCoroutine(continuation.getContext(), continuation);
    Object result = UndispatchedStart.startOrReturn(coroutine, coroutine, block);
    // Probes are notified only when the block suspended; an immediate result is returned directly.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      CoroutineProbes.onSuspended(continuation);
    }

    return result;
  }
}
