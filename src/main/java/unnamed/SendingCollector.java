/*
 * Forwards every value a flow emits into a SendChannel. emit returns the suspended marker while
 * send suspends and Unit otherwise, following Kotlin's coroutine convention.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class SendingCollector implements FlowCollector {
    public final SendChannel sender;

    public SendingCollector(SendChannel sender) {
        this.sender = sender;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Object send = sender.send(obj, continuation);
        return send == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? send : Unit.INSTANCE;
    }
}
