package unnamed;

import retrofit2.Retrofit;

/**
 * Builds ReportNetApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class MessagingApiFactory {

    public static ReportNetApi create(Retrofit apiClient) {
        return apiClient.create(ReportNetApi.class);
    }
}
