package unnamed;

import retrofit2.Retrofit;

/**
 * Builds AssetsNetApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class AssetsApiFactory {

    public static AssetsNetApi create(Retrofit apiClient) {
        return apiClient.create(AssetsNetApi.class);
    }
}
