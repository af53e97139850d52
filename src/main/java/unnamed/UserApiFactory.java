package unnamed;

import retrofit2.Retrofit;

/**
 * Builds UserInfoApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class UserApiFactory {

    public static UserInfoApi create(Retrofit apiClient) {
        return apiClient.create(UserInfoApi.class);
    }
}
