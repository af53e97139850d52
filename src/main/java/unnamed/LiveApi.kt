package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.message.CallApplyInfo
import co.torvalix.lib.common.v2.bean.message.CallHash
import co.torvalix.lib.common.v2.bean.message.CallStopReason
import co.torvalix.lib.common.v2.bean.message.RtcInitInfo
import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Paid captain calls: a captain's call info and queue, applying, readiness, cancel, reject, stop. */
interface LiveApi {

    /** Applies for a call with the captain: {lang, units, points, wishId, wishMsg, privacy}. */
    @POST("v2/captain/{hash}/call")
    suspend fun updateWish(@Path("hash") captainHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetDataResponse<CallHash>

    /** The captain's standby: {isEveryday, nextStandbyAt, lang}. */
    @POST("v2/captain/standby")
    suspend fun saveDailyReminder(@Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** Price, balance, free-call rule and wishes for applying to the captain's call. */
    @GET("v2/captain/{hash}/call/apply")
    suspend fun requestWithIds(@Path("hash") captainHash: String, @Query("lang") lang: String): NetDataResponse<CallApplyInfo>

    /** The caller cancels a queued call. */
    @POST("v2/call/{hash}/cancel")
    suspend fun fetchByKey(@Path("hash") callHash: String): NetResponse

    /** Marks the caller or the captain ready for the call. */
    @POST("v2/call/{hash}/ready")
    suspend fun postWithParams(@Path("hash") callHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** The captain's call info: price, queue, current call. */
    @GET("v2/captain/{hash}/call/info")
    suspend fun fetchById(@Path("hash") captainHash: String): NetDataResponse<UserCallInfo>

    /** Reasons to choose from when a call stops early. */
    @GET("v2/call/stopReasons")
    suspend fun fetchAll(): NetDataResponse<CallStopReason>

    /** The captain rejects a queued call. */
    @POST("v2/call/{hash}/reject")
    suspend fun deleteById(@Path("hash") callHash: String): NetResponse

    /** Stops (ends) a call. */
    @POST("v2/call/{hash}/stop")
    suspend fun loadById(@Path("hash") callHash: String): NetResponse

    /** The RTC channel, uid and token of the captain's call room. */
    @GET("v2/captain/{hash}/call/rtc")
    suspend fun updateWithTwoKeys(@Path("hash") captainHash: String, @Query("callHash") callHash: String): NetDataResponse<RtcInitInfo>
}
