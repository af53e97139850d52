/*
 * Returns StringModule's provided string, failing through ProvisionChecks when it is null.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class NonNullStringSource implements Factory {
   public static String getString() {
      return (String)ProvisionChecks.checkNotNullFromProvides(StringModule.provideString());
   }
}
