/*
 * Runs a suspending block as a scope coroutine that shares the caller's context and continuation.
 * The block starts without dispatching, and the call returns either the block's result or the
 * suspended marker.
 */
package unnamed;

import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class SuspendRunner {

  // Runs the block in a coroutine bound to the caller's context, started without dispatching.
  public static final Object runWithContext(
      Function2 block,
      Continuation continuation) {
    ScopeCoroutine coroutine = new ScopeCoroutine(continuation.getContext(), continuation);
    // The coroutine is both the receiver and the completion, so the block runs with it as its
    // scope.
    Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
    // The debug probe is told about the caller's continuation only when the block actually
    // suspends.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended(continuation);
    }

    return result;
  }
}
