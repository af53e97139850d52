/*
 * Returns the current session token and requires that it is non-null.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class SessionHelper implements Factory {

    public static String getSessionToken() {
        return (String) NonNullUtils.requireNonNull(SessionTokenProvider.currentToken());
    }
}
