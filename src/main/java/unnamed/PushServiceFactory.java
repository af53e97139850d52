package unnamed;

import retrofit2.Retrofit;

/**
 * Builds UserApi on the DI graph's API client: AppEventUtils' push service.
 */
public final class PushServiceFactory {

    public static UserApi create(Retrofit apiClient) {
        return apiClient.create(UserApi.class);
    }
}
