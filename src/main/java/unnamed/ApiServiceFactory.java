/*
 * Turns an ApiRequest into typed service interfaces: each method hands one interface class to
 * ApiRequest.create and casts the result back to that interface. The object holds no state, so one
 * ApiRequest can feed every method in any order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceFactory {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    /**
     * Method names and returned interfaces differ here and in the media and comment methods, so
     * callers should choose by return type: this one yields TeamSpaceApi.
     */
    public final TeamSpaceApi createFeedApi(ApiRequest retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (TeamSpaceApi) retrofit.create(TeamSpaceApi.class);
    }

    public final NetApi createAccountApi(ApiRequest retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (NetApi) retrofit.create(NetApi.class);
    }

    public final ApiResult createMediaApi(ApiRequest retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (ApiResult) retrofit.create(ApiResult.class);
    }

    public final UserApi createUserApi(ApiRequest retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (UserApi) retrofit.create(UserApi.class);
    }

    public final NotiApi createCommentApi(ApiRequest retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (NotiApi) retrofit.create(NotiApi.class);
    }

    public final SearchApi createSearchApi(ApiRequest retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (SearchApi) retrofit.create(SearchApi.class);
    }

    public final ConfigApi createConfigApi(ApiRequest retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (ConfigApi) retrofit.create(ConfigApi.class);
    }
}
