package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.message.NotiGroups
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItems
import co.torvalix.lib.common.v2.bean.message.PresentReactRequest

/** The notices tab's server calls: groups, a group's items, marking read, thanking for a gift. */
class NoticeRepository(private val api: NotiApi) {

    suspend fun getNotiGroups(): NetDataResponse<NotiGroups> = api.getNotiGroups()

    /** A null trail asks for the first page. */
    suspend fun getAppNoticeList(group: String, trail: String?): NetDataResponse<NotiGroupsItems> =
        api.getNotiItems(group, trail ?: "")

    suspend fun read(hash: String): NetResponse = api.markItemRead(hash)

    suspend fun readAll(group: String): NetResponse = api.markGroupRead(group)

    /** Thanks the sender of the present a notice is about. */
    suspend fun thanks(noticeHash: String, opponentHash: String): NetResponse =
        api.presentReact(AppUrls.createJsonBodyFromObject(PresentReactRequest(noticeHash, opponentHash)))
}
