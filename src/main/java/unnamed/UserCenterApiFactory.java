package unnamed;

import retrofit2.Retrofit;

/**
 * Builds NetApi3 on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class UserCenterApiFactory {

    public static NetApi3 create(Retrofit apiClient) {
        return apiClient.create(NetApi3.class);
    }
}
