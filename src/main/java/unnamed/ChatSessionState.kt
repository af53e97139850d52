package unnamed

import co.torvalix.lib.common.v2.bean.message.ChatUserData

/**
 * The open one-to-one chat as ChatRoomViewModel.openChat sets it up: the other side's account
 * ("" for a system account), the signed-in user's own data, and whether the other side is a
 * system account.
 */
data class ChatSessionState(
    val account: String,
    val userData: ChatUserData,
    val systemChat: Boolean,
)
