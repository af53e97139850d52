/*
 * Decides whether a one-to-one chat message is drawn and, if so, hands it to ChatMessageRowContent
 * along with a lookup that maps an account to either the self or the peer profile. A null message,
 * or any type outside the six accepted message classes, produces no UI, so the lazy list item
 * stays empty.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.ChatUserData
import co.torvalix.lib.common.v2.bean.message.ImageChatMessage
import co.torvalix.lib.common.v2.bean.message.MessageTransLoadingData
import co.torvalix.lib.common.v2.bean.message.PresentGiftChatMessage
import co.torvalix.lib.common.v2.bean.message.ShareDialogChatMessage
import co.torvalix.lib.common.v2.bean.message.ShareReadsChatMessage
import co.torvalix.lib.common.v2.bean.message.TextChatMessage
import co.torvalix.lib.common.v2.bean.message.VideoChatMessage
import unnamed.ChatEventListener

/**
 * 聊天房间消息渲染分发器。
 *
 * 单聊只渲染文本、分享、礼物、图片、视频等普通聊天消息，其他类型不显示。
 *
 * @property transState 消息翻译加载状态
 * @property action 消息事件回调，透传给消息行
 * @property selfUserData 自己的用户信息
 * @property chatUserData 聊天对象用户信息
 */
class ChatRoomMessageItem(
    private val transState: State<MessageTransLoadingData?>,
    private val action: ChatEventListener,
    private val selfUserData: State<ChatUserData?>,
    private val chatUserData: State<ChatUserData?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, message: BaseChatMessage?) {
        if (message == null) return
        // This is a type whitelist checked with is, so subclasses also pass; a new message class
        // that is not listed here renders nothing.
        val shouldRender = message is TextChatMessage
            || message is ShareDialogChatMessage
            || message is ShareReadsChatMessage
            || message is PresentGiftChatMessage
            || message is ImageChatMessage
            || message is VideoChatMessage
        if (shouldRender) {
            // A fresh ChatRoomUserLookup is built each time invoke runs, and it reads selfUserData
            // and chatUserData only when called, so profile updates reach the row without
            // rebuilding this item.
            ChatMessageRowContent(
                message = message,
                transState = transState,
                action = action,
                userDataOf = ChatRoomUserLookup(message, selfUserData, chatUserData),
            )
        }
    }
}
