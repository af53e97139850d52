package unnamed;

public abstract class TokenProvider implements ConfigProvider {

    /**
     * The result goes through requireNonNull, so callers receive a non-null value.
     */
    public static String getToken() {
        return (String) NonNullUtils.requireNonNull(UserPresentViewModelName.className());
    }
}
