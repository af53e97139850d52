package unnamed;

import retrofit2.Retrofit;

/**
 * Builds TranslationApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class TranslationApiFactory {

    public static TranslationApi create(Retrofit apiClient) {
        return apiClient.create(TranslationApi.class);
    }
}
