/*
 * Groups a nullable target user with a gift list; only holderPoint is mutable, defaulting to zero.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.ChatTeamGiftData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

data class LocalChatTeamGiftDialogData(
    val targetUser: SimpleUserNetResponse?,
    val showGiftList: List<ChatTeamGiftData>,
    var holderPoint: Int = 0,
)
