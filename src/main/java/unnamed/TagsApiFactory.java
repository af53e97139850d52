package unnamed;

import retrofit2.Retrofit;

/**
 * Builds TagsApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class TagsApiFactory {

    public static TagsApi create(Retrofit apiClient) {
        return apiClient.create(TagsApi.class);
    }
}
