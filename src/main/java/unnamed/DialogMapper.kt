package unnamed

import co.torvalix.lib.common.v2.bean.dialog.DialogDetailNetResponse
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail

/**
 * Builds the screen's dialog detail (LocalDialogDetail) from the server's detail response: the
 * dialog's info, its sentences, the translations that came with it and the languages it has.
 */
object DialogMapper {

    fun toLocalDetail(dialogHash: String, data: DialogDetailNetResponse): LocalDialogDetail =
        toLocalDetailAt(dialogHash, data, 0L)

    /** [currentPosition] is the play position the detail starts from. */
    fun toLocalDetailAt(
        dialogHash: String,
        data: DialogDetailNetResponse,
        currentPosition: Long
    ): LocalDialogDetail {
        val info = data.info
        val detail = LocalDialogDetail(
            dialogHash,
            info?.user,
            info?.mediaType ?: -1,
            info?.lang ?: "",
            info?.bkgColor ?: "",
            info?.privacy ?: 0,
            info?.pinned ?: 0,
        )
        detail.event = info?.event
        detail.topic = info?.topic
        detail.descr = info?.descr ?: ""
        info?.sentences?.let { detail.sentenceList.addAll(it) }
        data.translationsSet?.let { detail.transMap.putAll(it) }
        data.translated?.let { detail.transLangAllList.addAll(it) }
        detail.playList = data.playlist
        detail.comments = data.comments?.getOrNull(0)
        detail.allData = data
        detail.currentPosition = currentPosition
        return detail
    }
}
