/*
 * FlowCollector whose every emit throws the throwable given at construction, checked or not.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ThrowingFlowCollector implements FlowCollector {
    public final Throwable throwable;

    public ThrowingFlowCollector(Throwable th) {
        this.throwable = th;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // This throw never completes normally; the RuntimeException return type only lets the
        // statement compile as a throw.
        throw ThrowingFlowCollector.<RuntimeException>sneakyThrow(this.throwable);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
