package unnamed;

import retrofit2.Retrofit;

/**
 * Builds BeautyApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class BeautyApiFactory {

    public static BeautyApi create(Retrofit apiClient) {
        return apiClient.create(BeautyApi.class);
    }
}
