/*
 * Shared flow that also collects values, with a state-flow view, suspending and immediate emit,
 * and a clear operation.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public interface StateStore extends SharedFlow, FlowCollector {
    @Override
    Object emit(Object obj, Continuation continuation);

    StateFlow getStateFlow();

    boolean tryEmit(Object obj);

    void clear();
}
