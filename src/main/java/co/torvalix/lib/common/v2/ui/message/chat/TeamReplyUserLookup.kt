/*
 * Does the same direct map lookup as TeamMessageUserLookup, for reply content, reading the State's
 * current value on every call so map updates are picked up.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.State
import co.torvalix.lib.common.v2.bean.message.ChatUserData

/**
 * 群聊消息行扩展内容里按账号解析用户数据，查找方式与 [TeamMessageUserLookup] 相同。
 */
class TeamReplyUserLookup(
    private val chatUserData: State<Map<String, ChatUserData>?>
) : (String) -> ChatUserData? {
    override fun invoke(userAccount: String): ChatUserData? = chatUserData.value?.get(userAccount)
}
