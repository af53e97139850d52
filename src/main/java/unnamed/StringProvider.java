/*
 * Supplies a view model key name string, taken from ViewModelKeyNames and passed through
 * ProvisionChecks.requireProvided.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class StringProvider implements Factory {
  public static String resolveName() {
    return (String) ProvisionChecks.requireProvided(ViewModelKeyNames.getName());
  }
}
