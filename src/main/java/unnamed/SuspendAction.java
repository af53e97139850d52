/*
 * A suspending one-argument action: invoke takes a value and the caller's Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {

    Object invoke(Object value, Continuation continuation);
}
