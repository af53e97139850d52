/*
 * Returns ConfigSource.get() after passing it through NonNullUtils.checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class StringLookup implements Factory {
   public static String getLookupValue() {
      return (String)NonNullUtils.checkNotNull(ConfigSource.get());
   }
}
