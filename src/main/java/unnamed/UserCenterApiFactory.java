package unnamed;

import retrofit2.Retrofit;

/**
 * Builds UserCenterApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class UserCenterApiFactory {

    public static UserCenterApi create(Retrofit apiClient) {
        return apiClient.create(UserCenterApi.class);
    }
}
