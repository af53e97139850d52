package unnamed;

import java.util.Iterator;

public abstract class IterableCollector {

    public abstract Object collectIterator(Iterator iterator, Continuation continuation);

    public final Object collectFromIterable(ItemSequence iterable,
            Continuation continuation) {
        Object collectIterator = collectIterator(iterable.iterator(), continuation);
        // A suspension marker is returned as-is so the caller suspends; any other result becomes
        // Unit.
        if (collectIterator == CoroutineIntrinsics.getCoroutineSuspended()) {
            return collectIterator;
        }
        return Unit.INSTANCE;
    }

    public abstract Object emitValue(Object obj, Continuation continuation);
}
