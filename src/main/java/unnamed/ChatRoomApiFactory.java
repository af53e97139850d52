package unnamed;

import retrofit2.Retrofit;

/**
 * Builds TeamSpaceApi on the DI graph's API client (AppComponent's SwitchingProvider).
 */
public final class ChatRoomApiFactory {

    public static TeamSpaceApi create(Retrofit apiClient) {
        return apiClient.create(TeamSpaceApi.class);
    }
}
