/*
 * Extends Guava's ForwardingMap with the four ConcurrentMap atomic operations. Each one is passed
 * straight to the map from concurrentDelegate(), so its atomicity is whatever that map provides.
 */
package unnamed;

import com.google.common.collect.ForwardingMap;
import java.util.concurrent.ConcurrentMap;

public abstract class DelegatingConcurrentMap extends ForwardingMap implements ConcurrentMap {
    /**
     * Called on every atomic operation. Nothing here ties it to the delegate() that ForwardingMap
     * uses for the other Map calls.
     */
    public abstract ConcurrentMap concurrentDelegate();

    @Override
    public Object putIfAbsent(Object k, Object v) {
        return concurrentDelegate().putIfAbsent(k, v);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return concurrentDelegate().remove(key, value);
    }

    @Override
    public Object replace(Object k, Object v) {
        return concurrentDelegate().replace(k, v);
    }

    @Override
    public boolean replace(Object k, Object v, Object v2) {
        return concurrentDelegate().replace(k, v, v2);
    }
}
