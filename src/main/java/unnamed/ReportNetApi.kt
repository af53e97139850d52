package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.message.CallTip
import co.torvalix.lib.common.v2.bean.message.EvaluateKeywords
import co.torvalix.lib.common.v2.bean.message.Translations
import co.torvalix.lib.common.v2.bean.message.UserCallOpponent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paid-call reports ReportApiClient sends (the bodies are the maps it builds): the call's
 * statistics, the caller's review, the captain's price, refunds, and the texts translated during a
 * call. The methods nothing calls yet answer with the plain envelope.
 */
interface ReportNetApi {

    /** The RTC statistics of a finished call (captions, network quality, faces, errors, recognized texts). */
    @POST("v2/call/{hash}/stats")
    suspend fun uploadCallStats(@Path("hash") callHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** The caller's review of a call: {likes, keywords, message}. */
    @POST("v2/call/{hash}/likes")
    suspend fun submitLikes(@Path("hash") callHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** The rating of a call: {rate, message}. */
    @POST("v2/call/{hash}/rating")
    suspend fun submitRating(@Path("hash") callHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** The captain's call price: {lang, price, freeFirstCall}. */
    @POST("v2/captain/price")
    suspend fun submitPrice(@Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** Clears a missed call's wish: {wish, wishMsg, available}. */
    @POST("v2/call/{hash}/wish")
    suspend fun submitWish(@Path("hash") callHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** The reason a call stopped early, and whether the caller asks for a refund: {reasonKey, reasonMsg, refund}. */
    @POST("v2/call/{hash}/refund")
    suspend fun submitRefund(@Path("hash") callHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** Translates several lines at once: {texts, langTo}. */
    @POST("v2/translate/texts")
    suspend fun translateTexts(@Body body: Map<String, @JvmSuppressWildcards Any?>): NetDataResponse<Translations>

    /** Records where a paid order came from: {orderHash, lang, callerHash, trail}. */
    @POST("v2/call/{hash}/trail")
    suspend fun reportOrderTrail(@Path("hash") callHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    @GET("v2/call/{hash}/status")
    suspend fun queryStatus(@Path("hash") callHash: String, @Query("value") value: String): NetResponse

    @GET("v2/call/{hash}/record")
    suspend fun fetchRecord(@Path("hash") callHash: String, @Query("value") value: String, @Query("extra") extra: String): NetResponse

    @GET("v2/call/{hash}/count")
    suspend fun fetchCount(@Path("hash") callHash: String, @Query("count") count: Int): NetResponse

    /** The keywords a caller can pick when reviewing a call. */
    @GET("v2/call/evaluate/topics")
    suspend fun fetchTopics(): NetDataResponse<EvaluateKeywords>

    /** A tip shown during the call (text and how many seconds it stays); data is null when there is none. */
    @GET("v2/call/{hash}/tip")
    suspend fun fetchCallTip(@Path("hash") callHash: String): NetDataResponse<CallTip>

    /** The other side of the call: the user, the call's wish and, a page at a time, their earlier calls together. */
    @GET("v2/call/{hash}/opponent")
    suspend fun fetchOpponent(@Path("hash") callHash: String, @Query("trail") trail: String): NetDataResponse<UserCallOpponent>
}
