package unnamed;

import retrofit2.Retrofit;

/**
 * Builds CommentInteractionApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class CommentInteractionApiFactory {

    public static CommentInteractionApi create(Retrofit apiClient) {
        return apiClient.create(CommentInteractionApi.class);
    }
}
