package unnamed;

import retrofit2.Retrofit;

/**
 * Builds TagDetailApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class TagDetailApiFactory {

    public static TagDetailApi create(Retrofit apiClient) {
        return apiClient.create(TagDetailApi.class);
    }
}
