package unnamed;

public abstract class AuthTokenProvider implements ConfigProvider {

    public static String getAuthToken() {
        // The token from AuthTokenModule goes through NonNullUtils.checkNotNull before it is
        // returned.
        return (String) NonNullUtils.checkNotNull(AuthTokenModule.provideAuthToken());
    }

}
