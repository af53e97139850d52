package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the crew API (CrewApiClient; AppComponent's crewRepository()) on the DI graph's API client
 * (AppComponent's SwitchingProvider).
 */
public final class CrewApiFactory {

    public static CrewApi create(Retrofit apiClient) {
        return apiClient.create(CrewApi.class);
    }
}
