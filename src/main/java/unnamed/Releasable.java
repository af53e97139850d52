/*
 * An acquire and release pair whose acquire is a Kotlin suspend function taking a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Releasable {

    public void release();

    public Object acquire(Continuation $completion);


}
