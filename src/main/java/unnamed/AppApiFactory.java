package unnamed;

import retrofit2.Retrofit;

/**
 * Builds AppApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class AppApiFactory {

    public static AppApi create(Retrofit apiClient) {
        return apiClient.create(AppApi.class);
    }
}
