/*
 * ArrayMap that stores its computed hash code and resets it to zero in each mutating method it
 * overrides, so hashCode recomputes only after one of those changes.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/** A simple {@link ArrayMap} which caches its hashcode. */
public final class HashCachingArrayMap extends ArrayMap {
  public int cachedHashCode;

  @Override
  public void clear() {
    cachedHashCode = 0;
    super.clear();
  }

  @Override
  public int hashCode() {
    // Zero means "not cached", so a map whose real hash is zero recomputes on every call.
    if (cachedHashCode == 0) {
      cachedHashCode = super.hashCode();
    }

    return cachedHashCode;
  }

  @Override
  public Object put(Object key, Object value) {
    cachedHashCode = 0;
    return super.put(key, value);
  }

  @Override
  public void putAll(SimpleArrayMap map) {
    cachedHashCode = 0;
    super.putAll(map);
  }

  @Override
  public Object removeAt(int index) {
    cachedHashCode = 0;
    return super.removeAt(index);
  }

  @Override
  public Object setValueAt(int index, Object value) {
    cachedHashCode = 0;
    return super.setValueAt(index, value);
  }
}
