package unnamed;

import retrofit2.Retrofit;

/**
 * Builds UserApi2 on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class UserPresentApiFactory {

    public static UserApi2 create(Retrofit apiClient) {
        return apiClient.create(UserApi2.class);
    }
}
