package unnamed;

import retrofit2.Retrofit;

/**
 * Builds TrackApi on the DI graph's API client: AppEventUtils' track service.
 */
public final class TrackApiFactory {

    public static TrackApi create(Retrofit apiClient) {
        return apiClient.create(TrackApi.class);
    }
}
