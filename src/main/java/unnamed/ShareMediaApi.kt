package unnamed

import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.message.ChatShareDialogData
import co.torvalix.lib.common.v2.bean.message.ChatShareDialogListNetResponse
import co.torvalix.lib.common.v2.bean.message.ChatShareReadsData
import co.torvalix.lib.common.v2.bean.message.ChatShareReadsListNetResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** What can be shared into a chat with a user: dialogs and read-afters, by group. */
interface ShareMediaApi {

    /** The groups of dialogs, each with its first page. */
    @GET("v2/user/{userHash}/share/dialogs")
    suspend fun getShareDialogGroups(@Path("userHash") userHash: String): NetListDataResponse<ChatShareDialogListNetResponse>

    /** The groups of read-afters, each with its first page. */
    @GET("v2/user/{userHash}/share/reads")
    suspend fun getShareReadsGroups(@Path("userHash") userHash: String): NetListDataResponse<ChatShareReadsListNetResponse>

    @GET("v2/user/{userHash}/share/dialogs/{groupType}")
    suspend fun getShareDialogs(
        @Path("userHash") userHash: String,
        @Path("groupType") groupType: Int,
        @Query("trail") trail: String,
    ): NetListDataResponse<ChatShareDialogData>

    @GET("v2/user/{userHash}/share/reads/{groupType}")
    suspend fun getShareReads(
        @Path("userHash") userHash: String,
        @Path("groupType") groupType: Int,
        @Query("trail") trail: String,
    ): NetListDataResponse<ChatShareReadsData>
}
