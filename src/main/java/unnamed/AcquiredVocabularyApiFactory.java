package unnamed;

import retrofit2.Retrofit;

/**
 * Builds AcquiredVocabularyApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class AcquiredVocabularyApiFactory {

    public static AcquiredVocabularyApi create(Retrofit apiClient) {
        return apiClient.create(AcquiredVocabularyApi.class);
    }
}
