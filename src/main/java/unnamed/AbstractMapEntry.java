package unnamed;

import com.google.common.base.Objects;
import java.util.Map;

/**
 * Base {@link Map.Entry} whose equality, hash code and string form follow
 * its {@linkplain #getKey() key} and {@linkplain #getValue() value};
 * {@link #setValue} is unsupported.
 */
public abstract class AbstractMapEntry implements Map.Entry {
  /**
   * Implemented according to the specification in {@link
   * Map.Entry#equals}.
   */
  @Override
  public boolean equals(Object object) {
    if (!(object instanceof Map.Entry)) {
      return false;
    }
    Map.Entry other = (Map.Entry) object;
    return Objects.equal(this.getKey(), other.getKey())
        && Objects.equal(this.getValue(), other.getValue());
  }

  /**
   * Implemented according to the specification in {@link
   * Map.Entry#hashCode}.
   */
  @Override
  public int hashCode() {
    Object k = getKey();
    Object v = getValue();
    // A null key or value counts as 0. When key and value hash alike, e.g. both "a", the result is
    // 0.
    return ((k == null) ? 0 : k.hashCode())
        ^ ((v == null) ? 0 : v.hashCode());
  }

  /**
   * Returns a string representation of the form <code>{key}={value}</code>.
   */
  @Override
  public String toString() {
    // A null key or value prints as "null".
    return getKey() + "=" + getValue();
  }

  @Override
  public abstract Object getKey();

  @Override
  public abstract Object getValue();

  @Override
  public Object setValue(Object value) {
    // Entries are read-only through this base; a subclass must override this to allow writes.
    throw new UnsupportedOperationException();
  }
}
