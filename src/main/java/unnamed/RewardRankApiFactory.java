package unnamed;

import retrofit2.Retrofit;

/**
 * Builds RewardRankApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class RewardRankApiFactory {

    public static RewardRankApi create(Retrofit apiClient) {
        return apiClient.create(RewardRankApi.class);
    }
}
