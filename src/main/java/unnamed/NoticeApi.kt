package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * AppEventUtils' notice service: debug and error notices (AppDebugNoticeRequest as JSON).
 */
interface NoticeApi {
    @POST("v2/app/debugNotice")
    suspend fun postDebugNotice(@Body body: RequestBody): NetResponse
}
