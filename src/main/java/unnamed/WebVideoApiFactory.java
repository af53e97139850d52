package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the purchase API that AppComponent calls WebVideoApi (PurchaseVerifier;
 * webVideoRepository()) on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class WebVideoApiFactory {

    public static PurchaseApi create(Retrofit apiClient) {
        return apiClient.create(PurchaseApi.class);
    }
}
