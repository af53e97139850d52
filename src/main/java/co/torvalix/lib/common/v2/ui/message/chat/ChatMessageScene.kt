/*
 * Renders the Compose pieces of the chat screens: a reply preview bar with a cancel button,
 * trailing tip lines under team messages, the team setup, invite and done card, the team welcome
 * notice card with inline translation, the crew-join tip, and the two paged message lists. Data
 * comes in as Compose State objects and LazyPagingItems, and reading `.value` inside a composable
 * makes it recompose when that state changes. User actions leave through ChatEventListener or
 * plain lambdas. One MessageTransLoadingData state is shared by every welcome card, and each card
 * checks whether the state refers to its own message. The team list reads a pending scroll index
 * from lightMessageState and then resets it.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.text.TextUtils
import android.widget.ProgressBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.CaptainSuccessMessage
import co.torvalix.lib.common.v2.bean.message.ChatUserData
import co.torvalix.lib.common.v2.bean.message.LocalLightMessageData
import co.torvalix.lib.common.v2.bean.message.MessageTransLoadingData
import co.torvalix.lib.common.v2.bean.message.ShareDialogChatMessage
import co.torvalix.lib.common.v2.bean.message.ShareReadsChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamGiftChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamMasterSettingChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamNoticeCardChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamSpaceMasterUserNetResponse
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyListFull
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppTheme
import unnamed.ChatEventListener
import unnamed.ColorTokens

/**
 * 消息场景-团队群聊界面-回复消息
 */
@Composable
fun ChatTeamReplyMessageContent(
    chatUserDataState: State<Map<String, ChatUserData?>?>,
    replyMessageState: State<BaseChatMessage?>, onClickCancel: () -> Unit
) {
    // Reading the state here subscribes this composable, so once the reply is cleared to null the
    // whole bar disappears on the next recomposition.
    val replyMessage = replyMessageState.value
        ?: return

    // The sender is looked up by the reply's chatAccount. If the map is null or has no entry for
    // that account, nothing is drawn even though a reply is set.
    val chatUser = chatUserDataState.value?.get(replyMessage.chatAccount)
        ?: return

    Box(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .background(ColorTokens.surface()),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        // The 50.dp end padding keeps the preview clear of the 50.dp close box, which is aligned
        // to TopEnd in the same parent.
        Box(
            modifier = Modifier.Companion
                .padding(start = 10.dp, top = 10.dp, end = 50.dp, bottom = 10.dp),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            // The preview is drawn by replyChatMessageBox, which gets the sender resolved above.
            replyChatMessageBox(false, replyMessage, chatUser)
        }
        // The clickable modifier comes after padding(15.dp), so it covers only the inner 20.dp
        // square of this 50.dp box, the same area as the icon.
        Box(
            modifier = Modifier.Companion
                .size(50.dp)
                .padding(15.dp)
                .align(Alignment.Companion.TopEnd)
                .noneIndicationClickable { onClickCancel() },
            contentAlignment = Alignment.Companion.TopStart
        ) {
            // The close icon has an empty content description.
            Image(painterResource(R.drawable.l10_icon_close_03), "")
        }
    }
}

/**
 * 消息场景-团队群聊界面-回复消息
 */
@Composable
fun ChatTeamReplyMessageContentByOne(
    chatUserDataState: State<ChatUserData?>,
    replyMessageState: State<BaseChatMessage?>, onClickCancel: () -> Unit
) {
    // Same layout as ChatTeamReplyMessageContent. Here the sender comes from one user state
    // instead of a per-account map, so a null user also hides the bar.
    val replyMessage = replyMessageState.value
        ?: return

    // Both the reply and the user must be non-null, or nothing is composed.
    val chatUser = chatUserDataState.value ?: return

    Box(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .background(ColorTokens.surface()),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        Box(
            modifier = Modifier.Companion
                .padding(start = 10.dp, top = 10.dp, end = 50.dp, bottom = 10.dp),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            replyChatMessageBox(false, replyMessage, chatUser)
        }
        Box(
            modifier = Modifier.Companion
                .size(50.dp)
                .padding(15.dp)
                .align(Alignment.Companion.TopEnd)
                .noneIndicationClickable { onClickCancel() },
            contentAlignment = Alignment.Companion.TopStart
        ) {
            Image(painterResource(R.drawable.l10_icon_close_03), "")
        }
    }
}

/**
 * Shared style for the grey 13.sp tip line that TeamMessageExtendContent places at the end of a
 * team message.
 */
@Composable
private fun MessageBottomTipTextContent(tipText: String, modifier: Modifier = Modifier.Companion) {
    // The caller's modifier is passed through unchanged, so placement is decided at the call site.
    customText(
        tipText,
        modifier = modifier,
        color = ColorTokens.textSecondary(),
        fontSize = 13.sp,
        textStyle = AppTheme.typography().bodySmall
    )
}

/**
 * 团队-消息扩展-消息结尾展示内容
 */
@Composable
internal fun TeamMessageExtendContent(
    message: BaseChatMessage,
    modifier: Modifier,
    onGetUserAction: (String) -> ChatUserData?
) {

    // Only three message types get a tip: dialog shares, reads shares and gifts. Any other message
    // draws nothing.
    if (message is ShareDialogChatMessage) {

        // A tip shows only when newPosted is exactly 1. A null dialogData also returns here,
        // because null != 1.
        if (message.dialogData?.newPosted != 1) {
            return
        }

        // The master user may be unknown. In that case the formatted text gets an empty name
        // instead of failing.
        val master = onGetUserAction(message.masterUserAccount)

        MessageBottomTipTextContent(
            TorvalixDataManage.formatText(
                stringResource(R.string.chat_group_msg_upload_new),
                master?.userName ?: ""
            ), modifier
        )

    } else if (message is ShareReadsChatMessage) {

        // Same rule as the dialog share: readsData must be present with newPosted equal to 1.
        if (message.readsData?.newPosted != 1) {
            return
        }

        // As above, a missing master gives an empty name in the tip.
        val master = onGetUserAction(message.masterUserAccount)

        MessageBottomTipTextContent(
            TorvalixDataManage.formatText(
                stringResource(R.string.chat_group_msg_upload_new),
                master?.userName ?: ""
            ), modifier
        )

    } else if (message is TeamGiftChatMessage) {

        // 打赏提示
        val giftUser = onGetUserAction(message.chatAccount) ?: return
        // The gift sender is required, because the line above returns when it is missing. The
        // master is optional and falls back to "".
        val master = onGetUserAction(message.masterUserAccount)

        // A null or empty userName is replaced by a placeholder built from the user's country by
        // getUsernameText.
        val giftUserName = if (TextUtils.isEmpty(giftUser.userName)) {
            TorvalixDataManage.getUsernameText(
                LocalContext.current,
                giftUser.userCountry
            )
        } else {
            giftUser.userName
        }
        // The gift sender's name fills the first slot of the two-value string and the master's
        // name fills the second.
        MessageBottomTipTextContent(
            TorvalixDataManage.formatTwoText(
                stringResource(R.string.chat_group_msg_sendgift), giftUserName, master?.userName
                    ?: ""
            ), modifier
        )
    }
}

/**
 * 团队-消息扩展-设置卡片消息
 */
@Composable
internal fun TeamMasterSettingCardMessage(
    message: TeamMasterSettingChatMessage,
    onClickSettingWelcome: () -> Unit,
    onClickSettingInvite: () -> Unit
) {

    // The column centres its children horizontally, but both inner cards fill the width, so only
    // the short tip line looks centred.
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The flags are checked in order, so settingFlag wins over inviteFlag. When both are
        // false, the finished state is shown.
        if (message.settingFlag) {

            TeamSettingCardMessage(
                titleRId = R.string.chat_group_card_created_title,
                textRId = R.string.chat_group_card_created_disc,
                actionRId = R.string.chat_group_card_created_btn,
                onClickAction = onClickSettingWelcome
            )

        } else if (message.inviteFlag) {
            // The "created" tip appears above the invite card and above the done card, but not
            // above the setting card.
            customText(
                text = stringResource(R.string.chat_group_msg_created), color = ColorTokens.textSecondary(),
                textStyle = AppTheme.typography().bodySmall
            )

            // The invite card uses the same card layout as the setting card, with the invite
            // strings and the invite callback.
            TeamSettingCardMessage(
                titleRId = R.string.chat_group_card_invite_title,
                textRId = R.string.chat_group_card_invite_disc,
                actionRId = R.string.chat_group_card_invite_btn,
                onClickAction = onClickSettingInvite
            )

        } else {
            // 展示已完成
            customText(
                text = stringResource(R.string.chat_group_msg_created), color = ColorTokens.textSecondary(),
                textStyle = AppTheme.typography().bodySmall
            )

            // The outer padding gives a 15/10.dp margin. The background is then drawn with rounded
            // corners, and the inner padding adds 20/30.dp of space inside it, matching
            // TeamSettingCardMessage.
            Row(
                modifier = Modifier.Companion
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                    .fillMaxWidth()
                    .background(color = ColorTokens.surface(), shape = RoundedCornerShape(10.dp))
                    .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The done icon is fixed at 55.dp, and the text column beside it starts 10.dp
                // after it.
                Image(
                    painterResource(R.drawable.m13_icon_done), "",
                    modifier = Modifier.Companion.size(55.dp)
                )
                Column(
                    modifier = Modifier.Companion.padding(start = 10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    customText(
                        text = stringResource(R.string.chat_group_card_invited_title),
                        maxLines = 5,
                        fontSize = 17.sp,
                        textAlign = TextAlign.Start,
                        textStyle = AppTheme.typography().bodyLarge
                    )
                    customText(
                        text = stringResource(R.string.chat_group_card_invited_disc),
                        color = ColorTokens.textSecondary(),
                        maxLines = 5,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Start,
                        textStyle = AppTheme.typography().bodyMedium
                    )
                }
            }
        }
    }

}

/**
 * 团队-消息扩展-设置卡片
 */
@Composable
fun TeamSettingCardMessage(
    titleRId: Int,
    textRId: Int,
    actionRId: Int,
    onClickAction: () -> Unit
) {

    // This uses the same margin, rounded background and inner padding sequence as the done card,
    // so all three card states line up.
    Column(
        modifier = Modifier.Companion
            .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
            .fillMaxWidth()
            .background(color = ColorTokens.surface(), shape = RoundedCornerShape(10.dp))
            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and the description are each capped at 5 lines.
        customText(
            text = stringResource(titleRId),
            maxLines = 5,
            fontSize = 17.sp,
            textAlign = TextAlign.Start,
            textStyle = AppTheme.typography().bodyLarge
        )
        customText(
            text = stringResource(textRId),
            color = ColorTokens.textSecondary(),
            maxLines = 5,
            fontSize = 15.sp,
            textAlign = TextAlign.Start,
            textStyle = AppTheme.typography().bodyMedium
        )
        // A full-width 40.dp button with a 1.dp accent border. The whole bordered area triggers
        // onClickAction.
        Box(
            modifier = Modifier.Companion
                .padding(top = 10.dp)
                .fillMaxWidth()
                .height(40.dp)
                .border(1.dp, ColorTokens.accent(), shape = RoundedCornerShape(5.dp))
                .noneIndicationClickable { onClickAction() },
            contentAlignment = Alignment.Center
        ) {
            customText(
                text = stringResource(actionRId),
                color = ColorTokens.accent(),
                fontSize = 15.sp,
                textStyle = AppTheme.typography().bodyMedium
            )
        }
    }
}

/**
 * 团队-欢迎卡片消息
 */
@Composable
internal fun TeamWelcomeCardMessage(
    userData: ChatUserData,
    message: TeamNoticeCardChatMessage,
    transState: State<MessageTransLoadingData?>,
    action: ChatEventListener
) {

    // A tap anywhere on the card calls onUserMentioned with the card user's userHash, including
    // taps on the text and the avatar.
    Row(
        modifier = Modifier.Companion
            .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
            .fillMaxWidth()
            .background(color = ColorTokens.surface(), shape = RoundedCornerShape(10.dp))
            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp)
            .noneIndicationClickable { action.onUserMentioned(userData.userHash) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column all the width left after the 70.dp avatar, so long text
        // wraps instead of pushing the avatar out.
        Column(
            modifier = Modifier.Companion.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title is shown as an empty line rather than being skipped.
            customText(
                text = message.noticeData.title ?: "",
                maxLines = 10,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                textStyle = AppTheme.typography().bodyLarge
            )

            // The translation area appears only when the body has text. An empty or null body
            // hides both the body text and the translate control.
            val body = message.noticeData.body ?: ""
            if (!TextUtils.isEmpty(body)) {
                customText(
                    text = body,
                    color = ColorTokens.textSecondary(),
                    maxLines = 10,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Start,
                    textStyle = AppTheme.typography().bodyMedium
                )
                Spacer(modifier = Modifier.Companion.size(10.dp))

                // transState holds at most one translation job for the whole list. Each card
                // compares the job's message with its own, which uses equals, before using the
                // job.
                val transData = transState.value
                // With no job running, the card shows its cached translation, or the translate
                // label when nothing is cached.
                if (transData == null) {
                    // Tapping the translate label calls action.onMessageDeleted with this message.
                    TeamWelcomeTransBox(message.localTransText) { action.onMessageDeleted(message) }
                } else if (transData.message != message) {
                    TeamWelcomeTransBox(message.localTransText) { action.onMessageDeleted(message) }
                } else if (transData.loadingState) {
                    // 翻译中显示加载控件
                    AndroidView(
                        factory = { context -> ProgressBar(context) },
                        modifier = Modifier.Companion.size(30.dp)
                    )
                } else {
                    // The finished result is copied into the message itself. It then stays visible
                    // after transState moves on to another message, because the first two branches
                    // read localTransText.
                    message.localTransText = transData.transText
                    TeamWelcomeTransBox(message.localTransText) { action.onMessageDeleted(message) }
                }
            }
        }

        TorvalixCircleImage(
            userData.userAvatar,
            Modifier.Companion
                .size(70.dp)
                .clip(RoundedCornerShape(50))
        )
    }
}

/**
 * 团队-欢迎卡片-翻译内容
 */
@Composable
private fun TeamWelcomeTransBox(transText: String, onClick: () -> Unit) {
    // Shows the cached translation when there is one, and otherwise a tappable translate label.
    Box {
        // For example, an empty transText shows the ui_translate label, and a non-empty one shows
        // the text with up to 50 lines.
        if (!TextUtils.isEmpty(transText)) {
            customText(
                text = transText,
                color = ColorTokens.textSecondary(),
                maxLines = 50,
                fontSize = 15.sp,
                textStyle = AppTheme.typography().bodyLarge
            )
        } else {
            customText(
                text = stringResource(R.string.ui_translate),
                modifier = Modifier.Companion.noneIndicationClickable { onClick() },
                fontSize = 15.sp,
                textStyle = AppTheme.typography().bodyLarge
            )
        }
    }
}

/**
 * 消息场景-团队群聊界面-加入一个用户
 */
@Composable
fun CaptainSuccessMessageItem(
    message: CaptainSuccessMessage,
    captainName: String,
) {

    // The context is read here, at composable level, because DataAss.getStringLangName needs it
    // inside the let block below.
    val context = LocalContext.current
    // A null pushCrewSuccessData draws nothing at all.
    message.pushCrewSuccessData?.let {

        // masterPart is true when the crew hash equals the signed-in user's hash. That selects the
        // "joined you" wording instead of the wording with the joiner's name.
        val masterPart = TextUtils.equals(
            it.crew.hash, AppGlobals.userPre.userHash
        )
        val messageUUID = message.messageUUID

        // The raw lang value is turned into a display name before it is placed in the text.
        val lang = DataAss.getStringLangName(context, it.lang)
        val joinName = it.crew.name

        // chat_group_msg_joined_you takes two values (captainName, lang), while
        // chat_group_msg_joined_someone takes three (joinName, captainName, lang). The argument
        // order must match each string resource.
        val addTeamText = if (masterPart) {
            String.format(stringResource(R.string.chat_group_msg_joined_you), captainName, lang)
        } else {
            String.format(
                stringResource(R.string.chat_group_msg_joined_someone),
                joinName,
                captainName,
                lang
            )
        }

        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tip uses the surface colour as text on a tipBackground pill and allows up to 20
            // lines.
            customText(
                text = addTeamText,
                modifier = Modifier.Companion
                    .background(ColorTokens.tipBackground(), RoundedCornerShape(5.dp))
                    .padding(start = 7.dp, top = 2.dp, end = 7.dp, bottom = 2.dp),
                maxLines = 20,
                color = ColorTokens.surface(),
                fontSize = 12.sp,
                textStyle = AppTheme.typography().bodySmall
            )
        }
    }
}

/**
 * 聊天消息场景
 */
@Composable
fun ChatRoomMessageScene(
    chatUserData: State<ChatUserData?>,
    selfUserData: State<ChatUserData?>,
    messageList: LazyPagingItems<BaseChatMessage>,
    transState: State<MessageTransLoadingData?>,
    action: ChatEventListener,
) {

    // The list state is remembered across recompositions, so the scroll position survives updates
    // to the paged data.
    val listState = rememberLazyListState()

    // An item count of zero shows the full-screen empty view instead of the list. This also
    // happens while LazyPagingItems has not yet delivered its first page.
    if (messageList.itemCount == 0) {
        TorvalixEmptyListFull()
    } else {
        // With reverseLayout, item 0 sits at the bottom of the screen and later indices stack
        // upward.
        LazyColumn(
            state = listState,
            reverseLayout = true
        ) {
            // ChatRoomMessageItem returns a function, and that function is called with the item
            // scope and the paged message to draw each row.
            items(messageList) { message ->
                ChatRoomMessageItem(
                    transState = transState,
                    action = action,
                    selfUserData = selfUserData,
                    chatUserData = chatUserData
                )(this, message)
            }
        }

        // Keyed on listState, this runs when the non-empty branch enters composition and scrolls
        // to item 0, the bottom row. It runs again if the list goes empty and then fills again.
        LaunchedEffect(listState) {
            listState.scrollToItem(0)
        }
    }
}

/**
 * 团队-聊天消息场景
 */
@Composable
fun ChatTeamMessageScene(
    userDataState: State<TeamSpaceMasterUserNetResponse?>,
    teamSpaceState: State<Boolean?>,
    chatUserData: State<Map<String, ChatUserData>?>,
    messageList: LazyPagingItems<BaseChatMessage>,
    transState: State<MessageTransLoadingData?>,
    lightMessageState: State<LocalLightMessageData?>,
    action: ChatEventListener,
    onClickSettingWelcome: () -> Unit,
    onClickSettingInvite: () -> Unit,
) {

    // The team list appears only when teamSpaceState is exactly true. Null and false both draw
    // nothing, and the list state below is not created in that case.
    if (teamSpaceState.value != true) {
        return
    }

    // Because this line comes after the early return, a fresh list state is created each time
    // teamSpaceState changes to true.
    val listState = rememberLazyListState()

    LazyColumn(
        state = listState,
        reverseLayout = true
    ) {
        // Each row is built the same way as in ChatRoomMessageScene. TeamMessageItem also gets the
        // team maps, the card callbacks and the highlight state.
        items(messageList) { message ->
            TeamMessageItem(
                chatUserData,
                userDataState,
                onClickSettingWelcome,
                onClickSettingInvite,
                lightMessageState = lightMessageState,
                transState = transState,
                action = action
            )(this, message)
        }
    }

    // 取出待定位的消息下标后重置
    val scrollIndex = lightMessageState.value?.messageIndex ?: -1
    // The pending index is cleared on the shared object right after it is read. A later
    // recomposition that sees the same object then gets -1 and does not scroll again.
    lightMessageState.value?.messageIndex = -1

    // For example, with messageIndex 12: scrollIndex becomes 12, the field becomes -1, and the
    // effect keyed on that LocalLightMessageData object animates to item 12. A new object with its
    // own index starts a new scroll.
    if (scrollIndex != -1) {
        lightMessageState.value.let {
            LaunchedEffect(it) {
                listState.animateScrollToItem(scrollIndex)
            }
        }
    }
}
