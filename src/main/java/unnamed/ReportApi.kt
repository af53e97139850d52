package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.message.ReportParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Reports of a user, dialog / read-after, comment or paid call (ReportRepository, ReportViewModel).
 */
interface ReportApi {

    /** The reasons offered for a report of [context] ("user", "call", "comment", "dialog") and whether a refund may be asked. */
    @GET("v2/report/params")
    suspend fun fetchReportParams(
        @Query("context") context: String,
        @Query("hash") callHash: String?
    ): NetDataResponse<ReportParams>

    /** A report: {context, hash, reasonKey, message, refund (calls only)}. */
    @POST("v2/report")
    suspend fun commitReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse
}
