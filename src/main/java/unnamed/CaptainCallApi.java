package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import co.torvalix.lib.common.v2.bean.captaincall.CaptainCallDetailInfo;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;

import java.util.Map;

/**
 * Each call takes a Continuation and returns Object, which is either the result or the coroutine
 * suspension marker. The hash argument fills the {hash} path segment.
 */
public interface CaptainCallApi {

    @GET("v2/call/{hash}/info")
    public abstract Object getCallInfo(@Path("hash") String hash, Continuation<? super NetDataResponse<CaptainCallDetailInfo>> continuation);

    @PUT("v2/call/{hash}/visible")
    public abstract Object setVisible(@Path("hash") String hash, @Body Map<String, Object> body, Continuation<? super NetResponse> continuation);

    @PUT("v2/call/{hash}/refund/answer")
    public abstract Object answerRefund(@Path("hash") String hash, @Body Map<String, Object> body, Continuation<? super NetResponse> continuation);

}
