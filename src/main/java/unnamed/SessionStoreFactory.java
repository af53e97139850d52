package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the session store of the DI graph: AppEventUtils' push service, the user API (UserApi).
 */
public final class SessionStoreFactory {

    public static UserApi create(Retrofit apiClient) {
        return apiClient.create(UserApi.class);
    }
}
