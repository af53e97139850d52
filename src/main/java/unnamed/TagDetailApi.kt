package unnamed

import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData
import retrofit2.http.GET
import retrofit2.http.Query

/** The dialogs of one tag, a page at a time (the same list DialogApi.fetchDialogs reads). */
interface TagDetailApi {
    @GET("v2/tag/dialogs")
    suspend fun getTagDetailList(
        @Query("tagHash") tagHash: String,
        @Query("lang") lang: String,
        @Query("trail") trail: String?
    ): NetListDataResponse<DialogPackFeedData>
}
