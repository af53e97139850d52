/*
 * Abstract collector that hands a sequence's iterator to subclass code through suspending calls,
 * and returns either the suspension marker or Unit.
 */
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.Iterator;

public abstract class IterableCollector {

    public abstract Object collectIterator(Iterator iterator, Continuation continuation);

    public final Object collectFromIterable(Sequence iterable,
            Continuation continuation) {
        Object collectIterator = collectIterator(iterable.iterator(), continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends; any other result from
        // collectIterator is replaced by Unit.
        if (collectIterator == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collectIterator;
        }
        return Unit.INSTANCE;
    }

    public abstract Object emitValue(Object obj, Continuation continuation);
}
