/*
 * Resolves which of the two conversation profiles belongs to an account, using only the message's
 * chatAccount and selfFlag.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.State
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.ChatUserData

/**
 * 聊天房间用户数据解析。
 *
 * 单聊中当前账号是自己，另一方就是会话对象。账号与消息的 chatAccount 相同时按消息的 selfFlag
 * 判断是否为自己，否则取反，再返回对应用户信息。
 *
 * @property message 当前消息，用于取发送者账号和 selfFlag
 * @property selfUserData 自己的用户信息
 * @property chatUserData 聊天对象用户信息
 */
internal class ChatRoomUserLookup(
    private val message: BaseChatMessage?,
    private val selfUserData: State<ChatUserData?>,
    private val chatUserData: State<ChatUserData?>
) : (String) -> ChatUserData? {

    override fun invoke(userAccount: String): ChatUserData? {
        val chatAccount = message?.chatAccount ?: ""
        val selfFlag = message?.selfFlag ?: false
        // Example: chatAccount "a" with selfFlag true gives self for "a" and the peer for any
        // other account; with selfFlag false the result is reversed.
        val isSelf = if (userAccount == chatAccount) selfFlag else !selfFlag
        return if (isSelf) selfUserData.value else chatUserData.value
    }
}
