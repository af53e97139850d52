/*
 * Cancellation handler node that, when invoked, cancels its continuation with the cancellation
 * cause taken from the node's job. The throwable it receives is not used.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeOnCancel extends CancellableNode {
  public final CancellableContinuationImpl continuation;

  public ResumeOnCancel(CancellableContinuationImpl continuation) {
    this.continuation = continuation;
  }

  @Override
  public void onResume(Throwable throwable) {
    CancellableContinuationImpl continuation = this.continuation;
    continuation.parentCancelled(continuation.getContinuationCancellationCause(getJob()));
  }

  @Override
  public Object invoke(Object o) {
    onResume((Throwable) o);
    return Unit.INSTANCE;
  }
}
