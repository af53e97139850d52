/*
 * Returns the value of ViewModelClassKeys.provide, passed through NonNullUtils.requireNonNull and
 * cast to String.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class ViewModelClassNames implements Factory {
    public static String viewModelName() {
        return (String) NonNullUtils.requireNonNull(ViewModelClassKeys.provide());
    }
}
