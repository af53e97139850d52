package unnamed;

import retrofit2.Retrofit;

/**
 * Builds VipApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class VipApiFactory {

    public static VipApi create(Retrofit apiClient) {
        return apiClient.create(VipApi.class);
    }
}
