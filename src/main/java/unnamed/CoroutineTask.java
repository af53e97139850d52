/*
 * Runs a suspending block as a coroutine. The constructor creates the block's continuation, with
 * this coroutine as both receiver and completion. The block starts only from onStart, which
 * AbstractCoroutine calls when the coroutine is started. Passing false for active makes the
 * coroutine begin in the new state.
 */
package unnamed;

import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.AbstractCoroutine;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineTask extends AbstractCoroutine {

    public final Continuation continuation;

    public CoroutineTask(CoroutineContext coroutineContext, Function2 block) {
        super(coroutineContext, true, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    // The block only runs once the coroutine is started.
    @Override
    public void onStart() {
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
