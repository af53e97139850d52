/*
 * Takes a loaded dialog detail, copies its language and sentences onto the feed item, then asks
 * the holder to open comment input for that dialog; a null response does nothing.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.dialog.DialogDetailNetResponse
import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData

internal class EnterCommentCallback(
    private val data: UserDialogFeedData,
    private val holder: UserInfoActionHolder
) : (DialogDetailNetResponse?) -> Unit {
    override fun invoke(it: DialogDetailNetResponse?) {
        if (it == null) {
            return
        }
        data.lang = it.info?.lang ?: ""
        data.sentences = it.info?.sentences
        holder.enterComment(data.hash, data.lang ?: "", data.sentences ?: arrayListOf())
    }
}
