/*
 * Retrofit service with two POST calls: one updates push settings and one follows a user by hash.
 * Each takes a Continuation in place of a suspend result and produces a NetResponse.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import okhttp3.RequestBody;

import co.torvalix.lib.common.v2.bean.common.NetResponse;

public interface UserApi {
    @POST("v1/user/setting/push")
    Object updatePushSetting(@Body RequestBody body, Continuation<? super NetResponse> continuation);

    /**
     * The hash argument fills the {hash} path segment.
     */
    @POST("v2/user/{hash}/follow")
    Object followUser(
            @Path("hash") String hash, @Body RequestBody body, Continuation<? super NetResponse> continuation);

}
