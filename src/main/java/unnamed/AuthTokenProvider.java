/*
 * Static getAuthToken returns AuthTokenModule's token after passing it through
 * NonNullUtils.checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class AuthTokenProvider implements Factory {

    public static String getAuthToken() {
        return (String) NonNullUtils.checkNotNull(AuthTokenModule.provideAuthToken());
    }

}
