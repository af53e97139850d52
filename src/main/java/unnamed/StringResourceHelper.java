/*
 * Returns ResourceStringProvider.getString() after NonNullUtils.assertNonNull, cast to String.
 */
package unnamed;

public abstract class StringResourceHelper implements ProviderFactory {

    public static String loadString() {
        return (String) NonNullUtils.assertNonNull(ResourceStringProvider.getString());
    }
}
