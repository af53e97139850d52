package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * AppEventUtils' track service: app status, CDN connect status, tracked actions and check points
 * (NetApiLogInterceptor leaves v2/checkPoint out of its log).
 */
interface TrackApi {
    @POST("v2/app/status")
    suspend fun postAppStatus(@Body body: RequestBody): NetResponse

    @POST("v2/app/cdnStatus")
    suspend fun postCdnStatus(@Body body: RequestBody): NetResponse

    @POST("v2/track")
    suspend fun postTrack(@Body body: Map<String, @JvmSuppressWildcards Any>): NetResponse

    @POST("v2/checkPoint")
    suspend fun postCheckPoint(@Body body: RequestBody): NetResponse
}
