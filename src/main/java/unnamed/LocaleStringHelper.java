/*
 * Returns LocaleStringProvider.getLocaleString() after NonNullUtils.assertNonNull, cast to String.
 */
package unnamed;

public abstract class LocaleStringHelper implements ProviderFactory {

    public static String loadLocaleString() {
        return (String) NonNullUtils.assertNonNull(LocaleStringProvider.getLocaleString());
    }
}
