package unnamed;

import co.torvalix.lib.common.v2.bean.common.NetResponse;

import java.util.HashMap;

public interface MediaApi {
    @MultipartForm
    @PostRequest("v2/uploadMedia")
    Object uploadMedia(@FormPartMap HashMap<String, CommentRequestBody> parts, SuspendContinuation<? super NetResponse> continuation);

    @HttpRequest(hasBody = true, method = "DELETE", path = "v2/comment/{commentHash}")
    Object deleteComment(@PathParam("commentHash") String commentHash, @BodyParam CommentRequestBody body, SuspendContinuation<? super NetResponse> continuation);
}
