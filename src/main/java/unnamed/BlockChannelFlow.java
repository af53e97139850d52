/*
 * A channel-backed flow whose producer logic is a stored two-argument callback. collectTo passes
 * the producer scope and continuation to invokeBlock, which runs the callback. Subclasses supply
 * the rest of the ChannelFlow contract.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public abstract class BlockChannelFlow<T> extends ChannelFlow<T> {
    public final BinaryCallback block;

    /**
     * The context, buffer capacity and overflow strategy go unchanged to ChannelFlow; only the
     * callback is kept here.
     */
    public BlockChannelFlow(BinaryCallback binaryCallback, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(coroutineContext, i, bufferOverflow);
        this.block = binaryCallback;
    }

    public static Object invokeBlock(BlockChannelFlow blockChannelFlow, ProducerScope scope, Continuation continuation) {
        Object invoke = blockChannelFlow.block.invoke(scope, continuation);
        // The suspended marker must reach the caller so the coroutine actually suspends. Any other
        // return value is dropped and replaced by Unit, because only completion matters.
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }

    @Override
    public Object collectTo(ProducerScope scope, Continuation continuation) {
        return invokeBlock(this, scope, continuation);
    }

    @Override
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
