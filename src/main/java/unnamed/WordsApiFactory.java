package unnamed;

import retrofit2.Retrofit;

/**
 * Builds NetApi2 on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class WordsApiFactory {

    public static NetApi2 create(Retrofit apiClient) {
        return apiClient.create(NetApi2.class);
    }
}
