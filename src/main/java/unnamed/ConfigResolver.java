/*
 * Factory helper that returns the config module's config for a request and fails when that value
 * is null.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class ConfigResolver implements Factory {
    public static ResolvedConfig resolveConfig(ApiRequest apiRequest) {
        return (ResolvedConfig) ProvisionChecks.requireNonNull(ConfigModule.INSTANCE.provideConfig(apiRequest));
    }
}
