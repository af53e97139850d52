package unnamed;

import retrofit2.Retrofit;

/**
 * Builds MediaApi (CommonRepository: a comment's media uploads and removing a comment) on the DI graph's API
 * client (AppComponent's SwitchingProvider).
 */
public final class MediaApiFactory {

    public static MediaApi create(Retrofit apiClient) {
        return apiClient.create(MediaApi.class);
    }
}
