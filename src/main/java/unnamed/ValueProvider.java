/*
 * Returns the String from KeySource.provide after NonNullUtils.requireNonNull checks it.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class ValueProvider implements Factory {
   public static String getValue() {
      String value = (String)NonNullUtils.requireNonNull(KeySource.provide());
      return value;
   }
}
