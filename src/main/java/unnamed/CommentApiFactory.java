package unnamed;

import retrofit2.Retrofit;

/**
 * Builds CommentApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class CommentApiFactory {

    public static CommentApi create(Retrofit apiClient) {
        return apiClient.create(CommentApi.class);
    }
}
