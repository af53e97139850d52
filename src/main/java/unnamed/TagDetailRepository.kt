package unnamed

import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData

/** A tag's page of dialogs (TagDetailViewModel); [trail] null = the first page. */
class TagDetailRepository(private val api: TagDetailApi) {

    suspend fun getTagDetailList(tagHash: String, lang: String, trail: String?): NetListDataResponse<DialogPackFeedData> =
        api.getTagDetailList(tagHash, lang, trail)
}
