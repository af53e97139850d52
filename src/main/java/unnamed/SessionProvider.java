package unnamed;

public abstract class SessionProvider implements ConfigProvider {
    /**
     * The result goes through requireNonNull, so callers receive a non-null value.
     */
    public static String getSession() {
        return (String) NonNullUtils.requireNonNull(ClipViewModelName.className());
    }
}
