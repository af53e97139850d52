package unnamed;

import retrofit2.Retrofit;

/**
 * Builds DiscoveryApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class DiscoveryApiFactory {

    public static DiscoveryApi create(Retrofit apiClient) {
        return apiClient.create(DiscoveryApi.class);
    }
}
