/*
 * Maps an account directly to its entry in the group profile map, with no self or peer logic,
 * returning null when the map is null or has no such key.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.State
import co.torvalix.lib.common.v2.bean.message.ChatUserData

/**
 * 群聊按账号解析用户数据的适配器。
 * 直接用传入的账号去 [chatUserData] Map 里查；Map 为空或找不到时返回 null。
 */
class TeamMessageUserLookup(
    private val chatUserData: State<Map<String, ChatUserData>?>
) : (String) -> ChatUserData? {
    override fun invoke(userAccount: String): ChatUserData? = chatUserData.value?.get(userAccount)
}
