package unnamed;

import retrofit2.Retrofit;

/**
 * Builds AnswerQuestionsApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class AnswerQuestionsApiFactory {

    public static AnswerQuestionsApi create(Retrofit apiClient) {
        return apiClient.create(AnswerQuestionsApi.class);
    }
}
