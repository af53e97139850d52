package unnamed;

import retrofit2.Retrofit;

/**
 * Builds DialogApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class DialogApiFactory {

    public static DialogApi create(Retrofit apiClient) {
        return apiClient.create(DialogApi.class);
    }
}
