/*
 * Each method forwards its arguments to one ShareMediaApi call and returns the response unchanged.
 * Nothing is caught, so a failing request throws to the coroutine caller.
 */
package unnamed

import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.message.ChatShareDialogData
import co.torvalix.lib.common.v2.bean.message.ChatShareDialogListNetResponse
import co.torvalix.lib.common.v2.bean.message.ChatShareReadsData
import co.torvalix.lib.common.v2.bean.message.ChatShareReadsListNetResponse

/** Dialogs and read-afters to share into the chat with a user: the groups, then more of one group. */
class ShareMediaRepository(private val api: ShareMediaApi) {

    suspend fun getChatShareDialogList(userHash: String): NetListDataResponse<ChatShareDialogListNetResponse> =
        api.getShareDialogGroups(userHash)

    suspend fun getChatShareReadsList(userHash: String): NetListDataResponse<ChatShareReadsListNetResponse> =
        api.getShareReadsGroups(userHash)

    /**
     * groupType goes into the URL path and trail into the query string. The trail comes from the
     * previous page of that group.
     */
    suspend fun getShareDialogList(userHash: String, groupType: Int, trail: String): NetListDataResponse<ChatShareDialogData> =
        api.getShareDialogs(userHash, groupType, trail)

    /**
     * Same pattern as the dialog list, but for read-afters of one group.
     */
    suspend fun getShareReadsList(userHash: String, groupType: Int, trail: String): NetListDataResponse<ChatShareReadsData> =
        api.getShareReads(userHash, groupType, trail)
}
