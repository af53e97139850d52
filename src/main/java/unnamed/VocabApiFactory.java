package unnamed;

import retrofit2.Retrofit;

/**
 * Builds WordApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class VocabApiFactory {

    public static WordApi create(Retrofit apiClient) {
        return apiClient.create(WordApi.class);
    }
}
