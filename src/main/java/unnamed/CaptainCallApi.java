package unnamed;

import co.torvalix.lib.common.v2.bean.captaincall.CaptainCallDetailInfo;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;

import java.util.Map;

/**
 * Each call takes a Continuation and returns Object, which is either the result or the coroutine
 * suspension marker. The hash argument fills the {hash} path segment.
 */
public interface CaptainCallApi {

    @GetRequest("v2/call/{hash}/info")
    public abstract Object getCallInfo(@PathParam("hash") String hash, Continuation<? super NetDataResponse<CaptainCallDetailInfo>> continuation);

    @UpdateRequest("v2/call/{hash}/visible")
    public abstract Object setVisible(@PathParam("hash") String hash, @BodyParam Map<String, Object> body, Continuation<? super NetResponse> continuation);

    @UpdateRequest("v2/call/{hash}/refund/answer")
    public abstract Object answerRefund(@PathParam("hash") String hash, @BodyParam Map<String, Object> body, Continuation<? super NetResponse> continuation);

}
