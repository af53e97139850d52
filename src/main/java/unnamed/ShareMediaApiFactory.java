package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the shared-media API (ShareMediaRepository; shareMediaRepository()) on the DI graph's API client
 * (AppComponent's SwitchingProvider).
 */
public final class ShareMediaApiFactory {

    public static ShareMediaApi create(Retrofit apiClient) {
        return apiClient.create(ShareMediaApi.class);
    }
}
