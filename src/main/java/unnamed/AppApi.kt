package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.user.AppInitRequest
import co.torvalix.lib.common.v2.bean.user.AppInitResponse
import co.torvalix.lib.common.v2.bean.user.CallOnGoing
import co.torvalix.lib.common.v2.bean.user.DialogIntro
import co.torvalix.lib.common.v2.bean.user.UserInitResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's start calls (AppRepository): app init, the welcome dialog intro, the user's init data, exit;
 * and the main page's running-call bar (AppMainRepository).
 */
interface AppApi {
    @POST("v2/app/init")
    suspend fun appInit(@Body request: AppInitRequest): NetDataResponse<AppInitResponse>

    @GET("v2/app/dialogIntro")
    suspend fun getDialogIntro(@Query("lang") lang: String): NetDataResponse<DialogIntro>

    @GET("v2/user/init")
    suspend fun getUserInit(): NetDataResponse<UserInitResponse>

    @POST("v2/app/exit")
    suspend fun exitApp(): NetResponse

    @GET("v2/call/onGoing")
    suspend fun getCallOnGoing(): NetDataResponse<CallOnGoing>
}
