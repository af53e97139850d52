package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.user.BindAccountResponse
import co.torvalix.lib.common.v2.bean.user.FeedbackListNetResponse
import co.torvalix.lib.common.v2.bean.user.FeedbackRequest
import co.torvalix.lib.common.v2.bean.user.New
import co.torvalix.lib.common.v2.bean.user.TokenNetResponse
import co.torvalix.lib.common.v2.bean.user.UserAccountNetData
import co.torvalix.lib.common.v2.bean.user.VisitorListItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user-account calls (UserAccountRepository, VerifyCodeRepository): log in or bind by phone
 * code / WeChat / Google / Facebook, unbind, switch account, delete the account, SMS and voice codes.
 * Every bind answers the session (user hash, API token, session index) and the bound accounts.
 * Also the signed-in user's own records (FeedbackRepository, VisitorRepository): feedback and profile visitors.
 */
interface NetApi3 {
    @POST("v2/user/switch")
    suspend fun requestUserHash(@Body body: RequestBody): NetDataResponse<BindAccountResponse>

    @POST("v2/user/bind/google")
    suspend fun bindGoogle(@Body body: RequestBody): NetDataResponse<BindAccountResponse>

    @POST("v2/user/bind/facebook")
    suspend fun bindFacebook(@Body body: RequestBody): NetDataResponse<BindAccountResponse>

    @POST("v2/user/bind/wechat")
    suspend fun bindWeChat(@Body body: RequestBody): NetDataResponse<BindAccountResponse>

    @POST("v2/user/bind/mobile")
    suspend fun bindMobile(@Body body: RequestBody): NetDataResponse<BindAccountResponse>

    @POST("v2/user/unbind")
    suspend fun unbindAccounts(@Body body: RequestBody): NetDataResponse<BindAccountResponse>

    @GET("v2/user/accounts")
    suspend fun fetchAccountState(): NetDataResponse<UserAccountNetData>

    @POST("v2/user/delete")
    suspend fun deleteAccount(): NetDataResponse<BindAccountResponse>

    @POST("v2/user/code/send")
    suspend fun sendMessageCode(@Body body: RequestBody): NetResponse

    @POST("v2/user/code/voice")
    suspend fun sendVoiceCode(@Body body: RequestBody): NetResponse

    @POST("v2/user/code/check")
    suspend fun checkMessageCode(@Body body: RequestBody): NetDataResponse<TokenNetResponse>

    @POST("v2/feedback")
    suspend fun submitFeedback(@Body request: FeedbackRequest): NetResponse

    /** The data holds items and nextTrail. */
    @GET("v2/feedback")
    suspend fun getFeedbacks(@Query("trail") trail: String): NetDataResponse<FeedbackListNetResponse>

    @GET("v2/visitors")
    suspend fun getVisitors(@Query("trail") trail: String, @Query("kind") kind: String): NetListDataResponse<VisitorListItem>

    @GET("v2/visitors/new")
    suspend fun checkNewVisitors(): NetDataResponse<New>

    /** Body {"hide": 0 or 1}: hides or shows my visit on the opponent's visitor list. */
    @POST("v2/visitors/{hash}/hide")
    suspend fun hideVisit(@Path("hash") hash: String, @Body body: Map<String, @JvmSuppressWildcards Any>): NetResponse
}
