/*
 * Holds three named coroutine Symbol markers: NULL, UNINITIALIZED and DONE.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class StateSentinels {
    public static final Symbol nullSentinel = new Symbol("NULL");
    public static final Symbol uninitializedSentinel = new Symbol("UNINITIALIZED");
    public static final Symbol doneSentinel = new Symbol("DONE");
}
