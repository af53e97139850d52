package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the global store of the DI graph: AppEventUtils' track service (TrackApi).
 */
public final class GlobalStoreFactory {

    public static TrackApi create(Retrofit apiClient) {
        return apiClient.create(TrackApi.class);
    }
}
