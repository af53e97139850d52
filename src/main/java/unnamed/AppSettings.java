/*
 * Returns the string from KeyProvider.getKey after passing it through NonNullUtils.requireNonNull.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class AppSettings implements Factory {

    public static String getValue() {
        String value = KeyProvider.getKey();
        return (String) NonNullUtils.requireNonNull(value);
    }

}
