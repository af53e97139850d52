package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the feed API (NetApi) on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class FeedApiFactory {

    public static NetApi create(Retrofit apiClient) {
        return apiClient.create(NetApi.class);
    }
}
