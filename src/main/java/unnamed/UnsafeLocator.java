package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * Looks up the {@link Unsafe} instance through the declared fields of its class.
 */
public final class UnsafeLocator implements PrivilegedExceptionAction {
  @Override
  public final Object run() throws IllegalAccessException {
    final Class<Unsafe> k = Unsafe.class;
    // Scans the declared fields and returns the first whose static value is an Unsafe. Returns
    // null if none matches.
    for (Field f : k.getDeclaredFields()) {
      f.setAccessible(true);
      Object x = f.get(null);
      if (k.isInstance(x)) {
        return k.cast(x);
      }
    }
    return null;
  }
}
