package unnamed;

import retrofit2.Retrofit;

/**
 * Builds CaptainCallApi on the DI graph's API client (AppComponent's SwitchingProvider, for both the call detail and the
 * call history repositories).
 */
public final class CaptainCallApiFactory {

    public static CaptainCallApi create(Retrofit apiClient) {
        return apiClient.create(CaptainCallApi.class);
    }
}
