package unnamed;

public abstract class ConfigResolver implements ConfigProvider {
    public static ResolvedConfig resolveConfig(ApiRequest apiRequest) {
        // The provided config is passed through ProvisionChecks.requireNonNull before the cast.
        return (ResolvedConfig) ProvisionChecks.requireNonNull(ConfigModule.INSTANCE.provideConfig(apiRequest));
    }
}
