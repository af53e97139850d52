/*
 * Dagger factory whose static getSession returns ClipViewModelName.className() after a non-null
 * check.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class SessionProvider implements Factory {
    public static String getSession() {
        return (String) NonNullUtils.requireNonNull(ClipViewModelName.className());
    }
}
