package unnamed;

import retrofit2.Retrofit;

/**
 * Builds UserPresentApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class UserPresentApiFactory {

    public static UserPresentApi create(Retrofit apiClient) {
        return apiClient.create(UserPresentApi.class);
    }
}
