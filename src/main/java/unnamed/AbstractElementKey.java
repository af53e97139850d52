/*
 * A coroutine context key for an element type that narrows a base key's element type. The
 * constructor reduces chains of these keys to a single root key, so isKey accepts either this key
 * or that root, and tryCast narrows an element through the supplied safeCast function.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.CoroutineContext;

public abstract class AbstractElementKey implements CoroutineContext.Key {
    public final CoroutineContext.Key topKey;
    public final Function1 safeCast;

    public AbstractElementKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkParameterIsNotNull(baseKey, "baseKey");
        Intrinsics.checkParameterIsNotNull(safeCast, "safeCast");
        this.safeCast = safeCast;
        // A base key that is itself an AbstractElementKey passes on its own topKey, so nested keys
        // all share the first key in the chain that is not one.
        this.topKey = baseKey instanceof AbstractElementKey ? ((AbstractElementKey) baseKey).topKey :
                baseKey;
    }

    public final boolean isKey(CoroutineContext.Key key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return key == this || this.topKey == key;
    }

    public final CoroutineContext.Element tryCast(final CoroutineContext.Element element) {
        Intrinsics.checkParameterIsNotNull(element, "element");
        // Returns what safeCast gives for the element; a null result comes back as null.
        return (CoroutineContext.Element)this.safeCast.invoke(element);
    }
}
