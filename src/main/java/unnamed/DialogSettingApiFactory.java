package unnamed;

import retrofit2.Retrofit;

/**
 * Builds DialogSettingApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class DialogSettingApiFactory {

    public static DialogSettingApi create(Retrofit apiClient) {
        return apiClient.create(DialogSettingApi.class);
    }
}
