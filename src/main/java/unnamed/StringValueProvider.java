/*
 * Returns StringValueModule's value after passing it through NonNullUtils.checkNotNull.
 */
package unnamed;

public abstract class StringValueProvider implements StringProvider {
    public static String resolveValue() {
        return (String) NonNullUtils.checkNotNull(StringValueModule.provideValue());
    }
}
