/*
 * Retrofit suspend endpoints: a multipart media upload whose parts come from a name-to-body map,
 * and a comment deletion sent as DELETE with a body, which @HTTP allows and @DELETE does not.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import okhttp3.RequestBody;

import co.torvalix.lib.common.v2.bean.common.NetResponse;

import java.util.HashMap;

public interface MediaApi {
    @Multipart
    @POST("v2/uploadMedia")
    Object uploadMedia(@PartMap HashMap<String, RequestBody> parts, Continuation<? super NetResponse> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "v2/comment/{commentHash}")
    Object deleteComment(@Path("commentHash") String commentHash, @Body RequestBody body, Continuation<? super NetResponse> continuation);
}
