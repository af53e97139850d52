/*
 * Declares three Retrofit POST calls that block a comment, a user or a dialog, each identified by
 * the hash in its path. Each call sends a caller-built map as the body. The trailing Continuation
 * makes each a Kotlin suspend call that returns a NetResponse.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.torvalix.lib.common.v2.bean.common.NetResponse;

import java.util.Map;

public interface CommentBlockApi {
    @POST("v2/comment/{hash}/block")
    Object blockComment(
            @Path("hash") String hash,
            @Body Map<String, Object> body,
            Continuation<? super NetResponse> continuation);

    @POST("v2/user/{hash}/block")
    Object blockUser(
            @Path("hash") String hash,
            @Body Map<String, Object> body,
            Continuation<? super NetResponse> continuation);

    @POST("v2/dialog/{hash}/block")
    Object blockDialog(
            @Path("hash") String hash,
            @Body Map<String, Object> body,
            Continuation<? super NetResponse> continuation);
}
