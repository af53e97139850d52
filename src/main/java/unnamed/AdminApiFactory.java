package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the admin tools' API on the DI graph's API client (AppComponent's SwitchingProvider). The
 * tree's admin calls (clear_cc, api/openvip, clearCallLimit, call clear, point create) stand in VipApi.
 */
public final class AdminApiFactory {

    public static VipApi create(Retrofit apiClient) {
        return apiClient.create(VipApi.class);
    }
}
