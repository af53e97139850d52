package unnamed;

import retrofit2.Retrofit;

/**
 * Builds ContributeApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class ContributeApiFactory {

    public static ContributeApi create(Retrofit apiClient) {
        return apiClient.create(ContributeApi.class);
    }
}
