/*
 * Supplies a view model class name string, taken from ViewModelClassKeyNames and passed through
 * ProvisionChecks.requireProvided.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class ClassNameProvider implements Factory {
    public static String getName() {
        return (String) ProvisionChecks.requireProvided(ViewModelClassKeyNames.getName());
    }
}
