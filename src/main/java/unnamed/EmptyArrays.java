/*
 * Holds a single shared zero-length Continuation array constant.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class EmptyArrays {
    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];
}
