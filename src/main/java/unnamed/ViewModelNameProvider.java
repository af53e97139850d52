/*
 * Returns the language view model's name after passing it through NonNullUtils.requireNonNull.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class ViewModelNameProvider implements Factory {
    public static String getViewModelName() {
        return (String) NonNullUtils.requireNonNull(LanguageViewModelNames.getViewModelName());
    }
}
