/*
 * Maps classes to TypeHandler instances in the order they are registered; both methods synchronize
 * on the registry, so additions and lookups from different threads do not interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HandlerRegistry {
    public final List entries = new ArrayList();

    public static final class HandlerEntry {
        public final TypeHandler handler;
        public final Class type;

        public HandlerEntry(Class type, TypeHandler handler) {
            this.type = type;
            this.handler = handler;
        }

        public final boolean matches(Class clazz) {
            return this.type.isAssignableFrom(clazz);
        }
    }

    public synchronized void register(Class clazz, TypeHandler handler) {
        this.entries.add(new HandlerEntry(clazz, handler));
    }

    /**
     * Returns the handler of the first entry whose type is the given class or a supertype of it,
     * or null when none matches; for example, registering Number and then Integer makes
     * findHandler(Integer.class) return the Number handler.
     */
    public synchronized TypeHandler findHandler(Class clazz) {
        Object next;
        Iterator it = this.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((HandlerEntry) next).matches(clazz)) {
                break;
            }
        }
        HandlerEntry handlerEntry = (HandlerEntry) next;
        if (handlerEntry != null) {
            return handlerEntry.handler;
        }
        return null;
    }
}
