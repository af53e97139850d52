package unnamed;

import co.torvalix.lib.common.v2.bean.common.NetResponse;

public interface UserApi {
    /**
     * Suspend-style calls: the continuation receives the network response.
     */
    @Endpoint("v1/user/setting/push")
    Object updatePushSetting(@Body CommentRequestBody body, Continuation<? super NetResponse> continuation);

    /**
     * hash fills the {hash} path segment.
     */
    @Endpoint("v2/user/{hash}/follow")
    Object followUser(
            @PathParam("hash") String hash, @Body CommentRequestBody body, Continuation<? super NetResponse> continuation);

}
