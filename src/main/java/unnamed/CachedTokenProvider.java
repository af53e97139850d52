package unnamed;

public abstract class CachedTokenProvider implements ConfigProvider {
    public static String getCachedToken() {
        // The result goes through NonNullUtils.checkNotNull before the String cast.
        return (String) NonNullUtils.checkNotNull(TokenSource.getToken());
    }
}
