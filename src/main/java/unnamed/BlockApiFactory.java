package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the block API (CommentBlockApi) on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class BlockApiFactory {

    public static CommentBlockApi create(Retrofit apiClient) {
        return apiClient.create(CommentBlockApi.class);
    }
}
