/*
 * Dagger factory whose static getToken returns UserPresentViewModelName.className() after a
 * non-null check.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class TokenProvider implements Factory {

    public static String getToken() {
        return (String) NonNullUtils.requireNonNull(UserPresentViewModelName.className());
    }
}
