/*
 * Renders one group chat list item by message type. Three system card types get their own layouts,
 * while six ordinary types go through ChatMessageRowContent inside a full-width box whose
 * background marks the highlighted message. Profiles come from the chatUserData map keyed by
 * account, and the same State object feeds the row lookup and the reply content, so map updates
 * reach both. A null message, or one that matches neither path, draws nothing.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.CaptainSuccessMessage
import co.torvalix.lib.common.v2.bean.message.ChatUserData
import co.torvalix.lib.common.v2.bean.message.ImageChatMessage
import co.torvalix.lib.common.v2.bean.message.LocalLightMessageData
import co.torvalix.lib.common.v2.bean.message.MessageTransLoadingData
import co.torvalix.lib.common.v2.bean.message.ShareDialogChatMessage
import co.torvalix.lib.common.v2.bean.message.ShareReadsChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamGiftChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamMasterSettingChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamNoticeCardChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamSpaceMasterUserNetResponse
import co.torvalix.lib.common.v2.bean.message.TextChatMessage
import co.torvalix.lib.common.v2.bean.message.VideoChatMessage
import unnamed.ColorTokens
import unnamed.ChatEventListener

/**
 * 群聊消息渲染分发器。群聊消息类型更丰富——除了普通文本 / 图片 / 视频 / 分享 / 群礼物，
 * 还要承接队长成功、群通知卡片、群主设置卡片等系统消息，
 * 因此 invoke 内部用 `when (message)` 分支到不同的卡片 Composable。
 *
 *   - [chatUserData] 账号 → 用户资料 Map
 *   - [userDataState] 空间主用户资料，队长成功消息里取名字用
 *   - [onClickSettingWelcome] / [onClickSettingInvite] 群主设置卡片的点击回调
 *   - [lightMessageState] 需要高亮的消息
 *   - [transState] 消息翻译加载状态
 *   - [action] 消息事件回调，透传给消息行
 */
class TeamMessageItem(
    private val chatUserData: State<Map<String, ChatUserData>?>,
    private val userDataState: State<TeamSpaceMasterUserNetResponse?>,
    private val onClickSettingWelcome: () -> Unit,
    private val onClickSettingInvite: () -> Unit,
    private val lightMessageState: State<LocalLightMessageData?>,
    private val transState: State<MessageTransLoadingData?>,
    private val action: ChatEventListener
) {

    @Composable
    operator  fun invoke(scope: LazyItemScope, message: BaseChatMessage?) {
        // Only the notice card branch uses this, but chatUserData is read on every invoke, so any
        // change to the map recomposes the item.
        val userData = chatUserData.value?.get(message?.chatAccount ?: "")

        // 特殊卡片：队长成功 / 群通知卡片 / 群主设置卡片，不走普通消息行
        when (message) {
            is CaptainSuccessMessage -> {
                // The captain name comes from the space master response, not from the profile map;
                // if that response is absent, an empty name is shown.
                val userName = userDataState.value?.name ?: ""
                CaptainSuccessMessageItem(message,userName)
            }

            is TeamNoticeCardChatMessage -> {
                // The notice card, including its timestamp, is skipped entirely while the sender's
                // profile is missing from the map, and appears once the map gains that account.
                if (userData != null) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                       chatMessageTimestampBox(message)
                        TeamWelcomeCardMessage(userData, message,transState, action)
                    }
                }
            }

            is TeamMasterSettingChatMessage -> {
                // The setting card needs no profile; both click callbacks are passed through
                // unchanged.
                TeamMasterSettingCardMessage(
                    message,
                    onClickSettingWelcome,
                    onClickSettingInvite
                )
            }

            else -> { /* 普通消息在下方渲染 */
            }
        }
        // 与高亮消息的 UUID 相同时显示高亮背景
        val isSanItem = (message?.messageUUID ?: "") == (lightMessageState.value?.messageUUID ?: "")
        // None of the card types is in this list, so each message takes at most one of the two
        // rendering paths.
        val showMessageItem = message is TextChatMessage
            || message is ImageChatMessage
            || message is VideoChatMessage
            || message is ShareDialogChatMessage
            || message is ShareReadsChatMessage
            || message is TeamGiftChatMessage

        // showMessageItem already excludes null; the explicit check lets message be passed on as
        // non-null.
        if (showMessageItem && message != null) {
            // 高亮时使用高亮色，否则透明
            val txBgColor =
                if (isSanItem) ColorTokens.highlight() else Color.Transparent
            // The background covers the full width, so a highlight spans the whole row rather than
            // just the bubble.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(txBgColor),
                contentAlignment = Alignment.TopStart
            ) {
                // remember is keyed on the State object, not on its value, so the lookup is
                // created once per State and still sees new maps because it reads value on every
                // call.
                val userDataOf = remember(chatUserData) { TeamMessageUserLookup(chatUserData) }
                // replyContent builds a TeamMessageReplyContent and immediately invokes it with
                // the ColumnScope receiver that ChatMessageRowContent supplies.
                ChatMessageRowContent(
                    message = message,
                    transState = transState,
                    action = action,
                    userDataOf = userDataOf,
                    replyContent = { TeamMessageReplyContent(message, chatUserData)(this) },
                )
            }
        }
    }
}
