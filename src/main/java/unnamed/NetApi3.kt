package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.user.BindAccountResponse
import co.torvalix.lib.common.v2.bean.user.TokenNetResponse
import co.torvalix.lib.common.v2.bean.user.UserAccountNetData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user-account calls (UserAccountRepository, VerifyCodeRepository): log in or bind by phone
 * code / WeChat / Google / Facebook, unbind, switch account, delete the account, SMS and voice codes.
 * Every bind answers the session (user hash, API token, session index) and the bound accounts.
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
}
