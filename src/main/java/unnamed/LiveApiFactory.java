package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the captain-call API that AppComponent calls LiveApi (WishApi; liveRepository())
 * on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class LiveApiFactory {

    public static LiveApi create(Retrofit apiClient) {
        return apiClient.create(LiveApi.class);
    }
}
