/*
 * Returns the token from TokenSource after passing it through NonNullUtils.checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class CachedTokenProvider implements Factory {
    public static String getCachedToken() {
        return (String) NonNullUtils.checkNotNull(TokenSource.getToken());
    }
}
