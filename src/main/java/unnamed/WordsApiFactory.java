package unnamed;

import retrofit2.Retrofit;

/**
 * Builds WordsApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class WordsApiFactory {

    public static WordsApi create(Retrofit apiClient) {
        return apiClient.create(WordsApi.class);
    }
}
