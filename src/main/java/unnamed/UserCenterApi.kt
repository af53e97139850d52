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
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.UserPlayerList
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import co.torvalix.lib.common.v2.bean.user.PatronUserNetResponse
import co.torvalix.lib.common.v2.bean.user.UserCommentListNetResponse
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.bean.user.UserFeedNetResponse
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogListNetResponse
import co.torvalix.lib.common.v2.bean.user.UserReadAfterNetResponse
import co.torvalix.lib.common.v2.bean.user.UserTransNetResponseNew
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
 * And a user's page (UserRequestRepository): the lists of its tabs (feed, dialogs, play lists, reads,
 * translations, comments, liked dialogs, paid calls), its followings / followers and patrons; pages of
 * {list, nextTrail} asked for by the trail of the page before ("" = first page).
 */
interface UserCenterApi {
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

    /** Kind "" lists who visited the user; "visited" lists whom the user visited, with each visit's hidden flag. */
    @GET("v2/visitors")
    suspend fun getVisitors(@Query("trail") trail: String, @Query("kind") kind: String): NetListDataResponse<VisitorListItem>

    @GET("v2/visitors/new")
    suspend fun checkNewVisitors(): NetDataResponse<New>

    /** Body {"hide": 0 or 1}: hides or shows my visit on the opponent's visitor list. */
    @POST("v2/visitors/{hash}/hide")
    suspend fun hideVisit(@Path("hash") hash: String, @Body body: Map<String, @JvmSuppressWildcards Any>): NetResponse

    /** The user's play lists. */
    @GET("v2/user/{hash}/playlists")
    suspend fun getCounts(@Path("hash") userHash: String, @Query("trail") trail: String): NetListDataResponse<UserPlayerList>

    /** The user's activity feed (dialogs, reads, translations it published). */
    @GET("v2/user/{hash}/feed")
    suspend fun getDetail(@Path("hash") userHash: String, @Query("trail") trail: String): NetListDataResponse<UserFeedNetResponse>

    /** The user's translations. */
    @GET("v2/user/{hash}/translations")
    suspend fun getHistory(@Path("hash") userHash: String, @Query("trail") trail: String): NetListDataResponse<UserTransNetResponseNew>

    /** Who gave the user presents, most first. */
    @GET("v2/user/{hash}/patron/users")
    suspend fun getItems(@Path("hash") userHash: String, @Query("trail") trail: String): NetListDataResponse<PatronUserNetResponse>

    /** The user's dialogs of one kind (1 created, 2 practised, 3 videos). */
    @GET("v2/user/{hash}/dialogs")
    suspend fun getList(
        @Path("hash") userHash: String,
        @Query("trail") trail: String,
        @Query("kind") kind: Int
    ): NetListDataResponse<UserDialogNetResponse>

    /** Body {user, target, trail}: the dialogs the target user liked. */
    @POST("v2/user/liked/dialogs")
    suspend fun getLikedDialogs(@Body body: RequestBody): UserLikedDialogListNetResponse

    /** The user's dialogs of one kind, [size] at most (0 = the server's page size). */
    @GET("v2/user/{hash}/dialogs")
    suspend fun getPage(
        @Path("hash") userHash: String,
        @Query("trail") trail: String,
        @Query("kind") kind: Int,
        @Query("size") size: Int
    ): NetListDataResponse<UserDialogNetResponse>

    /** The user's read-afters. */
    @GET("v2/user/{hash}/reads")
    suspend fun getRecords(@Path("hash") userHash: String, @Query("trail") trail: String): NetListDataResponse<UserReadAfterNetResponse>

    /** The users this user follows. */
    @GET("v2/user/{hash}/following")
    suspend fun getStatus(@Path("hash") userHash: String, @Query("trail") trail: String): NetListDataResponse<UserInfoNetResponse>

    /** The users following this user. */
    @GET("v2/user/{hash}/followers")
    suspend fun getUpdates(@Path("hash") userHash: String, @Query("trail") trail: String): NetListDataResponse<UserInfoNetResponse>

    /** The signed-in user's paid captain calls (as caller or captain). */
    @GET("v2/user/calls")
    suspend fun getUser(@Query("trail") trail: String?): NetListDataResponse<CaptainCallDataNetResponse>

    /** Body {user, target, kind, trail}: the target user's comments. */
    @POST("v2/user/comments")
    suspend fun getUserComments(@Body body: RequestBody): UserCommentListNetResponse
}
