/*
 * A singleton coroutine context element whose key is itself, so a context holds at most one of it
 * and finds it by the instance. All context operations use the standard default implementations:
 * get(instance) returns this, and minusKey(instance) returns an empty context.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

/**
 * Context element that is its own key.
 */
public final class ContextElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final ContextElement instance = new ContextElement();

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this;
    }
}
