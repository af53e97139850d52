/*
 * A one-argument Kotlin function type whose subclasses must also implement handleError for a
 * Throwable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ErrorSubscriber implements Function1 {
    public abstract void handleError(Throwable error);
}
