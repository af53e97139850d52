/*
 * Declares a suspend-style emit taking a value and a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueCollector {

    Object emit(Object value, Continuation continuation);

}
