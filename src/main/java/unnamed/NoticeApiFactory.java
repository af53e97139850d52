package unnamed;

import retrofit2.Retrofit;

/**
 * Builds NotiApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class NoticeApiFactory {

    public static NotiApi create(Retrofit apiClient) {
        return apiClient.create(NotiApi.class);
    }
}
