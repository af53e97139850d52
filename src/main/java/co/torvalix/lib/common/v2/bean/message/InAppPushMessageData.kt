/*
 * Optional notice action plus four body properties, which equals, hashCode, copy and toString
 * ignore.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.NoticeActionData

data class InAppPushMessageData(
    val action: NoticeActionData? = null,
) {
    var case = -1
    var opponentHash = ""
    var opponentName = ""
    var messageText = ""
}
