package unnamed;

import okhttp3.OkHttpClient;

/**
 * The HTTP client configuration the DI graph builds each API client from (AppComponent.apiClient()):
 * the full client with the header, response and log interceptors.
 */
public final class ApiClientConfigFactory {

    public static OkHttpClient create() {
        return ApiClientFactory.instance.buildDefaultClient();
    }
}
