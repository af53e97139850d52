/*
 * Returns DefaultStringProvider.loadStr() after NonNullUtils.assertNonNull, cast to String.
 */
package unnamed;

public abstract class DefaultStringHelper implements ProviderFactory {

    public static String loadStringOrDefault() {
        return (String) NonNullUtils.assertNonNull(DefaultStringProvider.loadStr());
    }
}
