/*
 * Draws one chat message as a Compose row. The entry composable reads flags on the message to
 * choose between a centred recall tip and the full row, with the optional time drawn above either
 * one. The full row then hands the bubble to a helper that picks the content by the message's
 * class. That helper owns a remembered Boolean that a long press turns on, and the action popup
 * reads the message's action bits and resets the Boolean itself when no bit is set. Translation
 * progress comes in as one shared State that each text bubble reads and matches against its own
 * message.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.ChatUserData
import co.torvalix.lib.common.v2.bean.message.ImageChatMessage
import co.torvalix.lib.common.v2.bean.message.MessageStatus
import co.torvalix.lib.common.v2.bean.message.MessageTransLoadingData
import co.torvalix.lib.common.v2.bean.message.PresentGiftChatMessage
import co.torvalix.lib.common.v2.bean.message.ShareDialogChatMessage
import co.torvalix.lib.common.v2.bean.message.ShareReadsChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamGiftChatMessage
import co.torvalix.lib.common.v2.bean.message.TextChatMessage
import co.torvalix.lib.common.v2.bean.message.VideoChatMessage
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.AppColors
import unnamed.ChatEventListener
import unnamed.ColorTokens

/**
 * One chat message row (one-to-one and team chat): the time above it when the message carries the
 * flag, the sender's avatar (left for others, right for the user's own), the bubble of its kind,
 * the quoted reply under it, the send state, and [replyContent] at the end of the column. A long
 * press opens the actions that [BaseChatMessage.moreActionKind] allows: 1 reply, 2 copy,
 * 4 translate, 8 recall (own messages). A recalled message shows a tip instead.
 */
@Composable
fun ChatMessageRowContent(
    message: BaseChatMessage,
    transState: State<MessageTransLoadingData?>,
    action: ChatEventListener,
    userDataOf: (String) -> ChatUserData?,
    replyContent: @Composable ColumnScope.() -> Unit = rowLambda1,
) {
    // Centring horizontally applies to the time and the recall tip; the message row below fills
    // the width and does its own side alignment.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The time is drawn before the recall check, so a recalled message still shows its time
        // when the flag is set.
        chatMessageTimestampBox(message)
        if (message.localRevokeFlag) {
            customText(
                text = stringResource(R.string.chat_msg_recalled),
                color = ColorTokens.textSecondary(),
                fontSize = 12.sp
            )
            // Leaving the Column lambda here means a recalled message draws no avatar, bubble or
            // quoted reply, and replyContent is skipped as well.
            return@Column
        }

        // When the lookup returns null, the avatar gets an empty image path, the name line is
        // hidden and a tap on the avatar does nothing.
        val userData = userDataOf(message.chatAccount)
        // With rightFlag true the row packs to the end: send state, then the bubble column, then
        // the avatar. With it false the order is avatar, spacer, bubble column.
        val right = message.rightFlag
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            horizontalArrangement = if (right) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (!right) {
                RowAvatar(userData, action)
                Spacer(modifier = Modifier.size(8.dp))
            } else {
                // The send state is drawn only in the right-side branch, so rows on the left never
                // show a spinner or warning.
                SendStateBox(message)
            }
            // The inner column aligns the name, the bubble and the quoted reply to the same side
            // as the avatar.
            Column(horizontalAlignment = if (right) Alignment.End else Alignment.Start) {
                // The name needs both the showNameFlag and a found user; either one missing hides
                // it.
                if (message.showNameFlag && userData != null) {
                    customText(
                        text = userData.userName,
                        color = ColorTokens.textSecondary(),
                        fontSize = 12.sp,
                        modifier = Modifier.padding(bottom = 3.dp)
                    )
                }
                MessageBubble(message, transState, action)
                // The quote is drawn only when replyMessage is non-null. Tapping it builds
                // ReplyMessageAction from the listener and this replying message, not from the
                // quoted one.
                message.replyMessage?.let { reply ->
                    Box(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .noneIndicationClickable { ReplyMessageAction(action, message).invoke() }
                    ) {
                        // The quoted sender is looked up separately through the same userDataOf,
                        // by the quoted message's chatAccount, so it may resolve to null even when
                        // the row's sender does not.
                        replyChatMessageBox(right, reply, userDataOf(reply.chatAccount))
                    }
                }
            }
            if (right) {
                Spacer(modifier = Modifier.size(8.dp))
                RowAvatar(userData, action)
            }
        }
        // replyContent runs after the row, inside the outer full-width column, so its children are
        // centred unless they set their own width.
        replyContent()
    }
}

/** The message's time, shown above it when the list marked it (showTimestampFlag). */
@Composable
fun chatMessageTimestampBox(message: BaseChatMessage) {
    // With the flag off, nothing is emitted and no vertical space is taken.
    if (!message.showTimestampFlag) return
    customText(
        text = StringUtils.formatChatTime(LocalContext.current, message.timeStamp),
        color = ColorTokens.textSecondary(),
        fontSize = 12.sp,
        modifier = Modifier.padding(bottom = 5.dp)
    )
}

/**
 * A 40dp circle. A tap builds MentionUserAction from the listener and the user and invokes it with
 * the user's hash, but only when user data was found.
 */
@Composable
private fun RowAvatar(userData: ChatUserData?, action: ChatEventListener) {
    TorvalixCircleImage(
        userData?.userAvatar ?: "",
        modifier = Modifier
            .size(40.dp)
            .noneIndicationClickable {
                if (userData != null) MentionUserAction(action, userData).invoke(userData.userHash)
            }
    )
}

/** A spinner while the message is sending, a warning icon once it failed; nothing otherwise. */
@Composable
private fun SendStateBox(message: BaseChatMessage) {
    // Only SENDING and FAILED draw anything; any other status takes no space, so the bubble column
    // starts the right-side row.
    when (message.messageStatus) {
        // The factory runs when the view is first created. The view is given wrap-content layout
        // params, and the modifier then bounds it to 20dp after a 5dp end padding.
        MessageStatus.SENDING -> AndroidView(
            factory = { context ->
                TextMessageProgressFactory.invoke(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            },
            modifier = Modifier
                .padding(end = 5.dp)
                .size(20.dp)
        )

        // The warning uses the same 20dp size and 5dp padding as the spinner, so a change from
        // sending to failed does not move the bubble.
        MessageStatus.FAILED -> Image(
            painter = painterResource(R.drawable.l10_icon_warn_00),
            contentDescription = "failed",
            modifier = Modifier
                .padding(end = 5.dp)
                .size(20.dp)
        )

        else -> {}
    }
}

/** The bubble of the message's kind; a long press opens the actions menu. */
@Composable
private fun MessageBubble(
    message: BaseChatMessage,
    transState: State<MessageTransLoadingData?>,
    action: ChatEventListener,
) {
    // The popup's visibility lives in this composition. The long-press handler is built from this
    // state, and MoreActionPopup can reset it.
    val showPopState = remember { mutableStateOf(false) }
    // Only three message classes get a tap handler; every other class, team gifts included, gets
    // ChatMessageRowNoOp. A missing hash is passed as an empty string rather than skipped.
    val onClick: () -> Unit = when (message) {
        is ShareDialogChatMessage -> ({ action.onUserBlocked(message.dialogData?.hash ?: "") })
        is ShareReadsChatMessage -> ({
            // The reads' dialog hash goes first and the reads' own hash second, each an empty
            // string when its part is null.
            action.onUserReported(message.readsData?.dialog?.hash ?: "", message.readsData?.hash ?: "")
        })
        is PresentGiftChatMessage -> ({
            // Only the receiver claims, and only a gift not claimed yet (status 0).
            val gift = message.giftData
            // For example, a gift with status 1, or any gift in the user's own message, makes the
            // tap do nothing.
            if (gift != null && !message.selfFlag && gift.status == 0) action.onGiftReceived(gift, message.messageUUID)
        })
        else -> ChatMessageRowNoOp
    }
    // The width caps at 240dp, and the colour depends on the side. The 10dp padding comes after
    // the click modifier, so the padded inset also reacts to taps. A null indication means no
    // ripple.
    Box(
        modifier = Modifier
            .widthIn(max = 240.dp)
            .background(
                if (message.rightFlag) AppColors.bubbleBackground() else ColorTokens.surface(),
                RoundedCornerShape(10.dp)
            )
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
                onLongClick = MoreActionOpen(showPopState)
            )
            .padding(10.dp)
    ) {
        // A message class not listed here still gets the coloured, padded, clickable bubble but
        // with no content inside.
        when (message) {
            is TextChatMessage -> TextBubble(message, transState)
            is ImageChatMessage -> TorvalixRoundedImage(
                message.path,
                modifier = Modifier.size(mediaWidth(message.width, message.height), mediaHeight(message.width, message.height)),
                radius = 10f
            )

            is VideoChatMessage -> Box(contentAlignment = Alignment.Center) {
                // A null thumbnail path becomes an empty string. The play icon, drawn later in the
                // same centred Box, sits on top of the thumbnail.
                TorvalixRoundedImage(
                    message.attach.thumbPath ?: "",
                    modifier = Modifier.size(mediaWidth(message.width, message.height), mediaHeight(message.width, message.height)),
                    radius = 10f
                )
                Image(painterResource(R.drawable.l10_icon_media_play_00), "play", modifier = Modifier.size(40.dp))
            }

            is ShareDialogChatMessage -> ShareCard(message.dialogData?.imgThumb ?: "", message.dialogData?.title ?: "")
            is ShareReadsChatMessage -> ShareCard(
                message.readsData?.imgThumb ?: "",
                message.readsData?.dialog?.title ?: stringResource(R.string.chat_label_shadowing)
            )

            is PresentGiftChatMessage -> GiftCard(message)
            is TeamGiftChatMessage -> Row(verticalAlignment = Alignment.CenterVertically) {
                // Unlike a present gift, a team gift shows only a fixed label with no amount or
                // claim state.
                Image(painterResource(R.drawable.m12_icon_gift_00), "gift", modifier = Modifier.size(30.dp))
                customText(text = stringResource(R.string.push_chatting_gift), fontSize = 14.sp)
            }

            else -> {}
        }
        // The popup is composed inside the bubble's Box, so its TopCenter alignment is measured
        // against the bubble.
        if (showPopState.value) {
            MoreActionPopup(message, showPopState, action)
        }
    }
}

@Composable
private fun TextBubble(message: TextChatMessage, transState: State<MessageTransLoadingData?>) {
    // The text is converted with justText = true, and toString turns the result into a plain
    // String before display.
    Column {
        customText(
            text = CommentTextShowHelper.convertCommentSpanText(message.text, justText = true).toString(),
            fontSize = 15.sp
        )
        val trans = transState.value
        // One translation state is shared by every bubble; only the bubble whose message equals
        // trans.message reacts, by the message's equals.
        if (trans != null && trans.message == message) {
            if (trans.loadingState) {
                // While loading, the 20dp spinner shows, and a translation stored by an earlier
                // run still shows below it.
                AndroidView(factory = ProgressBarFactory, modifier = Modifier.size(20.dp))
            } else {
                // The finished translation stays on the message for the next compositions.
                message.localTransText = trans.transText ?: ""
            }
        }
        // An empty stored text hides the line. A finished translation whose transText is null is
        // stored as an empty string, so it shows nothing.
        if (message.localTransText.isNotEmpty()) {
            customText(
                text = message.localTransText,
                color = ColorTokens.textSecondary(),
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 5.dp)
            )
        }
    }
}

@Composable
private fun ShareCard(imgThumb: String, title: String) {
    Column {
        // Share cards use a fixed 200 by 112dp thumbnail with the title below it, capped at two
        // lines.
        TorvalixRoundedImage(imgThumb, modifier = Modifier.size(200.dp, 112.dp), radius = 8f)
        customText(text = title, maxLines = 2, fontSize = 14.sp, modifier = Modifier.padding(top = 5.dp))
    }
}

@Composable
private fun GiftCard(message: PresentGiftChatMessage) {
    // When giftData is null, the card shows an amount of 0 and the claim label.
    val gift = message.giftData
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.m12_icon_gift_00), "gift", modifier = Modifier.size(30.dp))
        Spacer(modifier = Modifier.size(8.dp))
        Column {
            customText(text = stringResource(R.string.chat_msg_gift_amount, gift?.amount ?: 0), fontSize = 14.sp)
            customText(
                text = stringResource(if ((gift?.status ?: 0) == 0) R.string.assets_btn_claim else R.string.assets_btn_claimed),
                color = ColorTokens.textSecondary(),
                fontSize = 12.sp
            )
        }
    }
}

/** The long-press actions allowed by the message's moreActionKind bits. */
@Composable
private fun MoreActionPopup(
    message: BaseChatMessage,
    showPopState: androidx.compose.runtime.MutableState<Boolean>,
    action: ChatEventListener,
) {
    // kind is a bit set; for example, 5 (1 + 4) shows the first and third items, and 15 shows all
    // four.
    val kind = message.moreActionKind
    // With no bits set, the state is reset during composition and returns before any Popup. The
    // next composition then skips this function, so a long press on such a message shows nothing.
    if (kind == 0) {
        showPopState.value = false
        return
    }
    // The dismiss handler is built from the same state that controls whether this popup is
    // composed.
    Popup(alignment = Alignment.TopCenter, onDismissRequest = RoomMoreActionDismiss(showPopState)) {
        Row(
            modifier = Modifier
                .background(ColorTokens.popBackground(), RoundedCornerShape(6.dp))
                .padding(horizontal = 5.dp, vertical = 8.dp)
        ) {
            // Each set bit adds one item in the fixed order 1, 2, 4, 8. Each handler is built from
            // the popup state, the listener and the message.
            if (kind and 1 != 0) PopAction(stringResource(R.string.chat_msg_action_reply), MessageFailedAction(showPopState, action, message))
            if (kind and 2 != 0) PopAction(stringResource(R.string.chat_msg_action_copy), MessageRecallAction(showPopState, action, message))
            if (kind and 4 != 0) PopAction(stringResource(R.string.ui_translate), MessageDeleteAction(showPopState, action, message))
            if (kind and 8 != 0) PopAction(stringResource(R.string.chat_group_btn_recall), MessageForwardAction(showPopState, action, message))
        }
    }
}

@Composable
private fun PopAction(text: String, onClick: () -> Unit) {
    // The click modifier comes before the padding, so the 10dp side padding is part of each item's
    // tap target.
    customText(
        text = text,
        color = ColorTokens.popText(),
        fontSize = 13.sp,
        modifier = Modifier
            .noneIndicationClickable { onClick() }
            .padding(horizontal = 10.dp)
    )
}

/**
 * The quoted message under a reply (and in the reply bar above the input): the quoted user's name
 * and a one-line summary of the quoted message.
 */
@Composable
fun replyChatMessageBox(rightFlag: Boolean, replyMessage: BaseChatMessage, chatUser: ChatUserData?) {
    // Both gift kinds share one label. An unknown class gives an empty summary, which leaves only
    // "name: " when a name is known.
    val summary = when (replyMessage) {
        is TextChatMessage -> CommentTextShowHelper.convertCommentSpanText(replyMessage.text, justText = true).toString()
        is ImageChatMessage -> "[" + stringResource(R.string.chat_label_photo) + "]"
        is VideoChatMessage -> "[" + stringResource(R.string.chat_msg_label_video) + "]"
        is ShareDialogChatMessage -> "[" + stringResource(R.string.chat_label_dialog) + "] " + (replyMessage.dialogData?.title ?: "")
        is ShareReadsChatMessage -> "[" + stringResource(R.string.chat_label_shadowing) + "]"
        is PresentGiftChatMessage, is TeamGiftChatMessage -> stringResource(R.string.push_chatting_gift)
        else -> ""
    }
    // A missing user or an empty name drops the "name: " prefix and shows the summary alone.
    val name = chatUser?.userName ?: ""
    customText(
        text = if (name.isEmpty()) summary else "$name: $summary",
        color = ColorTokens.textSecondary(),
        maxLines = 2,
        fontSize = 12.sp,
        modifier = Modifier
            .widthIn(max = 240.dp)
            .background(ColorTokens.tipBackground(), RoundedCornerShape(5.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .then(if (rightFlag) Modifier else Modifier)
    )
}

/** Media bubbles keep the media's shape within 160dp on the longer side. */
private fun mediaWidth(width: Int, height: Int) = if (width <= 0 || height <= 0 || width >= height) 160.dp else (160f * width / height).dp

/**
 * For example, 320 by 640 gives 80 by 160dp, and 800 by 400 gives 160 by 80dp. A zero or negative
 * side gives a 160dp square.
 */
private fun mediaHeight(width: Int, height: Int) = if (width <= 0 || height <= 0 || height >= width) 160.dp else (160f * height / width).dp
