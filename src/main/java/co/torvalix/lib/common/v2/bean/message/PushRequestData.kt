/*
 * Push notification content; any constructor field may be null.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.NoticeActionData

data class PushRequestData(
    val notiHash: String?,
    val imgThumb: String?,
    val imgThumbIn: String?,
    val title: String?,
    val body: String?,
    val imgAccessory: String?,
    val action: NoticeActionData?,
    val caseKey: String?
) {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it.
     */
    var opponentHash:String = ""
}
