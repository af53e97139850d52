package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogDetailNetResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The app's own API on the default server, as RetrofitApiProvider.createMainApi builds it. */
interface MainApi {
    /** [fields]: the parts of the detail wanted ("info", "translations", "comments", comma-joined). */
    @GET("v2/dialog/{hash}")
    suspend fun getDialogDetail(
        @Path("hash") hash: String,
        @Query("fields") fields: String
    ): NetDataResponse<DialogDetailNetResponse>

    /** The app's main info (ReportApiClient.fetchMainInfo); no caller reads more than the envelope. */
    @GET("v2/app/main")
    suspend fun fetchMainInfo(): NetResponse
}
