package unnamed;

import retrofit2.Retrofit;

/**
 * Builds ReportApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class ReportApiFactory {

    public static ReportApi create(Retrofit apiClient) {
        return apiClient.create(ReportApi.class);
    }
}
