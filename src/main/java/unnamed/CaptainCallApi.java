/*
 * Declares Retrofit endpoints for one call, identified by its hash, plus one paged listing of a
 * user's calls. Each method takes a Kotlin Continuation, so Kotlin callers use it as a suspend
 * function whose Object return is either the parsed response or the suspension marker. The hash
 * argument fills the {hash} path segment, and Map bodies are serialized by whatever converter the
 * Retrofit instance is built with.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import co.torvalix.lib.common.v2.bean.captaincall.CaptainCallDetailInfo;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse;

import java.util.Map;

public interface CaptainCallApi {

    @GET("v2/call/{hash}/info")
    public abstract Object getCallInfo(@Path("hash") String hash, Continuation<? super NetDataResponse<CaptainCallDetailInfo>> continuation);

    /**
     * The body map is sent unchanged, so its keys must be the ones the server expects for this
     * PUT.
     */
    @PUT("v2/call/{hash}/visible")
    public abstract Object setVisible(@Path("hash") String hash, @Body Map<String, Object> body, Continuation<? super NetResponse> continuation);

    @PUT("v2/call/{hash}/refund/answer")
    public abstract Object answerRefund(@Path("hash") String hash, @Body Map<String, Object> body, Continuation<? super NetResponse> continuation);

    /** The calls of a captain in a language, a page at a time; mode picks which of them (the history tab's call type). */
    @GET("v2/user/{hash}/calls")
    public abstract Object getCallRecords(@Path("hash") String captainHash, @Query("lang") String lang, @Query("trail") String trail,
                                          @Query("mode") int mode, Continuation<? super NetListDataResponse<CaptainCallDataNetResponse>> continuation);

    @POST("v2/call/{hash}/delete")
    public abstract Object deleteCall(@Path("hash") String hash, Continuation<? super NetResponse> continuation);

}
