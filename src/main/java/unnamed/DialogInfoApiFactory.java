package unnamed;

import retrofit2.Retrofit;

/**
 * Builds the dialog API that DialogRepository (the graph's dialogInfoRepository) calls.
 */
public final class DialogInfoApiFactory {

    public static DialogApi create(Retrofit apiClient) {
        return apiClient.create(DialogApi.class);
    }
}
