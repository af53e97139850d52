/*
 * Builds the Compose chat input bar used by room, support and team chats. The bar has an optional
 * top slot, a classic EditText hosted through AndroidView, a trailing action area and an optional
 * bottom panel. Each public entry point remembers its own helper, mention-picker and more-actions
 * states and hands them to ChatMessageInputContent, which passes them on to
 * TextInputAndroidBarContent. The EditText factory creates the ChatInputHelper and stores it in
 * that shared state, so sending, keyboard and mention calls do nothing until the view exists.
 * Typing updates a send flag that picks the trailing icon, focusing the field closes the
 * more-actions panel, and the team variant can also open a paged mention picker.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.compose.LazyPagingItems
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.ChatUserData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.TorvalixLazyColumnScene
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.NationalFlagAndLang
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.ChatInputHelper

/**
 * Shared layout for every variant: top slot, text bar, bottom slot. The trailing area is chosen in
 * priority order: the send icon when the text is non-blank, otherwise the photo/video icon when
 * systemChatState is exactly true (null counts as false), otherwise a keyboard or "more" toggle
 * plus an optional gift icon.
 */
@Composable
private fun ChatMessageInputContent(
    systemChatState: State<Boolean?>,
    sendMessage: (String) -> Unit,
    inputHelperState: MutableState<ChatInputHelper?>,
    inputAtUserViewState: MutableState<Boolean>,
    openAtFlag: Boolean,
    showGiftFlag: Boolean,
    onClickPresentGifts: () -> Unit,
    extendInputTopContent: @Composable (() -> Unit),
    moreActionState: MutableState<Boolean>,
    extendInputBottomContent: @Composable () -> Unit,
    sendImgVideoMessage: () -> Unit = {},

    ) {
    // Mirrors the EditText focus and is written by its focus listener.
    val inputFocusState = remember { mutableStateOf(false) }
    // True only while the trimmed input is non-empty; the text watcher writes it through
    // checkInputState.
    val inputSendState = remember { mutableStateOf(false) }

    // Reads the text before clearing it, so the order of these two calls matters. If the helper
    // has not been created yet, an empty string is sent and nothing is cleared.
    val sendTextMessage = {
        sendMessage.invoke(inputHelperState.value?.inputText() ?: "")
        inputHelperState.value?.clearInput()
    }

    // Switching back to the keyboard also closes the more-actions panel that the bottom slot
    // renders.
    val showTextInput = {
        inputHelperState.value?.showKeyboard()
        moreActionState.value = false
    }

    // Hides the soft keyboard before opening the panel, so the panel shows in its place.
    val showMoreAction = {
        inputHelperState.value?.hideKeyboard()
        moreActionState.value = true
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 60.dp)) {
        extendInputTopContent.invoke()
        TextInputAndroidBarContent(
            inputHelperState,
            inputFocusState,
            inputSendState,
            inputAtUserViewState,
            openAtFlag
        ) {
            // The send icon wins over every other button, so typing hides the more, gift and photo
            // icons.
            if (inputSendState.value) {
                Image(
                    painter = painterResource(id = R.drawable.m13_icon_input_send),
                    contentDescription = "send",
                    modifier = Modifier
                        .size(35.dp)
                        .noneIndicationClickable { sendTextMessage.invoke() }
                )
            } else if (systemChatState.value == true) {
                // The system-chat branch goes straight to sendImgVideoMessage and never opens the
                // more-actions panel.
                Image(
                    painter = painterResource(id = R.mipmap.common_photo_xs_grey),
                    contentDescription = "send",
                    modifier = Modifier
                        .size(35.dp)
                        .noneIndicationClickable { sendImgVideoMessage.invoke() }
                )
            } else {
                // While the panel is open the toggle shows a keyboard icon; tapping it reopens the
                // keyboard and closes the panel.
                if (moreActionState.value) {
                    Image(
                        painter = painterResource(id = R.drawable.m13_icon_input_keyboard),
                        contentDescription = "keyboard",
                        modifier = Modifier
                            .size(35.dp)
                            .noneIndicationClickable { showTextInput.invoke() }
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.m13_icon_input_more),
                        contentDescription = "more",
                        modifier = Modifier
                            .size(35.dp)
                            .noneIndicationClickable { showMoreAction.invoke() }
                    )
                    // The gift icon sits only beside the "more" icon, so it disappears while text
                    // is typed, in system chat, or while the panel is open.
                    if (showGiftFlag) {
                        Spacer(modifier = Modifier.size(5.dp))
                        Image(
                            painter = painterResource(id = R.drawable.m13_icon_chat_input_more_gift),
                            contentDescription = "gift",
                            modifier = Modifier
                                .size(35.dp)
                                .padding(5.dp)
                                .noneIndicationClickable {
                                    onClickPresentGifts.invoke()
                                }
                        )
                    }
                }
            }
        }


        // Writes state during composition. For example, tapping the field while the panel is open
        // makes the focus listener set focus to true; recomposition then sets moreActionState to
        // false, the bottom slot drops the panel and the toggle returns to "more".
        if (inputFocusState.value) {
            moreActionState.value = false
        }

        extendInputBottomContent.invoke()
    }
}


/**
 * Shows the mention picker as a bottom dialog only while inputAtUserViewState is true. The early
 * return drops showDialogState from composition, so each reopen starts a fresh dialog state set to
 * true.
 */
@Composable
private fun InputAtUserContent(
    inputAtUserViewState: MutableState<Boolean>,
    onClickUserItem: (user: UserInfoNetResponse) -> Unit,
    userPagingItems: LazyPagingItems<UserInfoNetResponse>,
    inputHelperState: State<ChatInputHelper?>
) {
    if (inputAtUserViewState.value.not()) {
        return
    }

    val showDialogState = remember { mutableStateOf(true) }

    // Dismissing resets both flags, so the caller's state and the dialog's own state stay in step.
    TorvalixBottomDialogContent(showState = showDialogState, onDismissRequest = {
        showDialogState.value = false
        inputAtUserViewState.value = false
    }, title = stringResource(R.string.chat_userlist_title)
    ) {

        TorvalixLazyColumnScene(
            modifier = Modifier
                .fillMaxSize()
                .noneIndicationClickable { },
            userPagingItems,
            itemContent = { userData ->
                // A placeholder (not loaded yet) shows nothing.
                if (userData != null) {
                    // A row tap only reports the user; the caller decides whether to insert it and
                    // close the picker.
                    InputAtUserRow(userData) {
                        onClickUserItem.invoke(userData)
                    }
                }
            }
        )
    }
}

@Composable
private fun InputAtUserRow(userData: UserInfoNetResponse, onClickItem: () -> Unit) {
    // One mention candidate: a 40dp avatar, a 10dp gap, then name and flag/language stacked in the
    // remaining width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background())
            .padding(start = 20.dp, end = 20.dp, top = 5.dp, bottom = 5.dp)
            .noneIndicationClickable {
                onClickItem.invoke()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        TorvalixUserAvatar(userData, modifier = Modifier.size(40.dp))
        Spacer(modifier = Modifier.size(10.dp))
        // weight(1F) gives the text column all the width left after the avatar and spacer.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TorvalixVipUserName(
                userData,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            NationalFlagAndLang(userData.country, userData.langsNative)
        }
    }
}


/**
 * Each tile calls one ChatListener method and then onClickItem, which callers use to close the
 * panel. With showPhotoFlag false, two tiles share the width equally; with it true, four tiles
 * take a quarter each.
 */
@Composable
private fun InputMoreActionContent(
    inputAction: ChatListener,
    showPhotoFlag: Boolean,
    onClickItem: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 150.dp)
            .background(AppColors.background())
            .padding(top = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (showPhotoFlag) {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                MoreActionBox(
                    R.drawable.m13_icon_chat_input_more_photo,
                    stringResource(R.string.chat_label_photo)
                ) {
                    // The photo tile calls inputAction.onDismiss before closing the panel.
                    inputAction.onDismiss()
                    onClickItem.invoke()
                }
            }
            Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                MoreActionBox(
                    R.drawable.m13_icon_chat_input_more_reads,
                    stringResource(R.string.chat_label_takephoto)
                ) {
                    // The takephoto-labelled tile reuses the reads icon and calls
                    // inputAction.onSelect.
                    inputAction.onSelect()
                    onClickItem.invoke()
                }
            }
        }
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            MoreActionBox(
                R.drawable.m13_icon_chat_input_more_reads,
                stringResource(R.string.chat_label_shadowing)
            ) {
                // The shadowing tile calls inputAction.onAttach; the dialog tile below calls
                // onDetach.
                inputAction.onAttach()
                onClickItem.invoke()
            }
        }
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            MoreActionBox(
                R.drawable.m13_icon_chat_input_more_dialog,
                stringResource(R.string.chat_label_dialog)
            ) {
                inputAction.onDetach()
                onClickItem.invoke()
            }
        }
    }
}

/**
 * RoundedCornerShape(50) is a percentage, so the 75dp background is a circle. The clickable
 * modifier comes before the padding, so the whole 75dp circle is the tap target while the icon is
 * inset by 10dp.
 */
@Composable
private fun MoreActionBox(imageRes: Int, actionText: String, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(imageRes), contentDescription = "",
            modifier = Modifier
                .size(75.dp)
                .background(AppColors.surface(), shape = RoundedCornerShape(50))
                .noneIndicationClickable {
                    onClick.invoke()
                }
                .padding(10.dp)
        )
        customText(
            text = actionText,
            textStyle = AppTheme.typography.bodyMedium
        )
    }
}

/**
 * Room variant: mentions are always off (openAtFlag false), the photo tiles are hidden, and the
 * gift icon calls inputAction.onRefresh.
 */
@Composable
internal fun RoomChatMessageInputContent(
    systemChatState: State<Boolean?>,
    sendMessage: (String) -> Unit,
    inputAction: ChatListener,
    showGiftFlag: Boolean,
    replyMessageState: State<BaseChatMessage?>,
    chatUserDataState: State<ChatUserData?>,
    onClickCancelReply: () -> Unit,
) {
    // Each variant owns its own states. The helper stays null until the EditText factory runs.
    val inputHelperState = remember { mutableStateOf<ChatInputHelper?>(null) }
    val inputAtUserViewState = remember { mutableStateOf(false) }
    val moreActionState = remember { mutableStateOf(false) }
    ChatMessageInputContent(
        systemChatState,
        sendMessage,
        inputHelperState,
        inputAtUserViewState,
        false,
        showGiftFlag,
        onClickPresentGifts = {
            inputAction.onRefresh()
        },
        extendInputTopContent = {
            ChatTeamReplyMessageContentByOne(
                chatUserDataState,
                replyMessageState,
                onClickCancelReply
            )
        },
        moreActionState,
        extendInputBottomContent = {
            if (moreActionState.value) {
                // remember(moreActionState) keeps the same closing lambda across recompositions
                // instead of allocating a new one each time.
                InputMoreActionContent(
                    inputAction,
                    false,
                    remember(moreActionState) { { moreActionState.value = false } }
                )
            }
        },
    )
}

/**
 * Support variant: no gift icon and no mentions. System chat uses sendImgVideoMessage, and the
 * more panel has a single photo tile that only closes the panel.
 */
@Composable
internal fun SupportChatMessageInputContent(
    systemChatState: State<Boolean?>,
    sendMessage: (String) -> Unit,
    sendImgVideoMessage: () -> Unit,
    replyMessageState: State<BaseChatMessage?>,
    chatUserDataState: State<ChatUserData?>,
    onClickCancelReply: () -> Unit,
) {
    val inputHelperState = remember { mutableStateOf<ChatInputHelper?>(null) }
    val inputAtUserViewState = remember { mutableStateOf(false) }
    val moreActionState = remember { mutableStateOf(false) }
    ChatMessageInputContent(
        systemChatState,
        sendMessage,
        inputHelperState,
        inputAtUserViewState,
        false,
        false,
        onClickPresentGifts = {},
        extendInputTopContent = {
            ChatTeamReplyMessageContentByOne(
                chatUserDataState,
                replyMessageState,
                onClickCancelReply
            )
        },
        moreActionState,
        extendInputBottomContent = {
            if (moreActionState.value) {
                // The closing lambda is the tile's only effect here; no ChatListener is involved.
                SupportInputMoreActionContent(remember(moreActionState) {
                    {
                        moreActionState.value = false
                    }
                })
            }
        },
        sendImgVideoMessage
    )

}

/**
 * One full-width tile. Its click just runs onClickItem.
 */
@Composable
private fun SupportInputMoreActionContent(onClickItem: () -> Unit) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 150.dp)
            .background(AppColors.background())
            .padding(top = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            MoreActionBox(
                R.drawable.m13_icon_chat_input_more_photo,
                stringResource(R.string.chat_label_photo)
            ) {
                onClickItem.invoke()
            }
        }
    }
}

/**
 * Team variant: adds reply-driven mentions, the optional photo tiles, and a mention picker that is
 * composed only when openAtFlag is set and paging items are given.
 */
@Composable
internal fun TeamChatMessageInputContent(
    systemChatState: State<Boolean?>,
    sendMessage: (String) -> Unit,
    inputAction: ChatListener,
    showGiftFlag: Boolean,
    showPhotoFlag: Boolean,
    openAtFlag: Boolean,
    userPagingItems: LazyPagingItems<UserInfoNetResponse>?,
    chatUserDataState: State<Map<String, ChatUserData>?>,
    replyMessageState: State<BaseChatMessage?>,
    onClickCancelReply: () -> Unit,
) {
    val inputHelperState = remember { mutableStateOf<ChatInputHelper?>(null) }
    val inputAtUserViewState = remember { mutableStateOf(false) }
    val moreActionState = remember { mutableStateOf(false) }

    ChatMessageInputContent(
        systemChatState,
        sendMessage,
        inputHelperState,
        inputAtUserViewState,
        openAtFlag,
        showGiftFlag,
        onClickPresentGifts = {
            inputAction.onRefresh()
        },
        extendInputTopContent = {
            // Mention the author of the message being replied to
            replyMessageState.value.let {
                // Resolves the replied message's author from the map by chatAccount, using the
                // message's own author for the mention.
                val chatUserData = chatUserDataState.value?.get(it?.chatAccount)
                // Keyed on the reply message and the resolved user hash, so the mention is
                // inserted once per replied message rather than on every recomposition. It runs
                // again when either key changes. If the helper is still null, nothing is inserted.
                LaunchedEffect(it, chatUserData?.userHash) {
                    if (chatUserData != null) {
                        // Builds a minimal user from the hash and sets its name from the chat user
                        // data.
                        inputHelperState.value?.insertAtUser(SimpleUserNetResponse(chatUserData.userHash).apply {
                            name = chatUserData.userName
                        })
                    }
                }
            }
            ChatTeamReplyMessageContent(
                chatUserDataState,
                replyMessageState,
                onClickCancelReply
            )
        },
        moreActionState,
        extendInputBottomContent = {
            if (moreActionState.value) {
                InputMoreActionContent(
                    inputAction,
                    showPhotoFlag,
                    remember(moreActionState) { { moreActionState.value = false } }
                )
            }
        },
    )
    // Without paging items the picker is never composed, even if the helper callback sets
    // inputAtUserViewState.
    if (openAtFlag && userPagingItems != null) {
        InputAtUserContent(
            inputAtUserViewState,
            onClickUserItem = { userData ->
                inputHelperState.value?.insertAtUser(userData)
                inputAtUserViewState.value = false
            },
            userPagingItems = userPagingItems,
            inputHelperState
        )
    }
}

/**
 * Hosts the EditText next to the trailing actions and wires text, focus and mention callbacks into
 * the shared states.
 */
@Composable
private fun TextInputAndroidBarContent(
    inputHelperState: MutableState<ChatInputHelper?>,
    inputFocusState: MutableState<Boolean>,
    inputSendState: MutableState<Boolean>,
    inputAtUserViewState: MutableState<Boolean>,
    openAtFlag: Boolean,
    extendActionContent: @Composable RowScope.() -> Unit,
) {
    val showUpdateAtView = {
        inputAtUserViewState.value = true
    }

    // Whitespace-only input does not count as sendable. For example, "  " trims to "" and gives
    // false, while " hi " gives true.
    val checkInputState = { inputText: String ->
        inputSendState.value = !TextUtils.isEmpty(inputText.trim())
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface())
            .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Center
    ) {
        // weight(1f) gives the field all the width left after the trailing action icons.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // The text field is a classic EditText wrapped by the input helper
            AndroidView(
                factory = { context ->
                    EditText(context).apply {
                        setBackground(null)
                        textSize = 13f
                        setTextColor(context.getColor(R.color.L10Color03))
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        setHint(R.string.chat_input_placholder)
                        setHintTextColor(context.getColor(R.color.L10Color06))
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                            // Reads the whole current text after every change, typed or
                            // programmatic, so the send flag always reflects the field's contents.
                            override fun afterTextChanged(s: Editable?) {
                                checkInputState(this@apply.text.toString())
                            }
                        })
                        // Feeds the focus flag that ChatMessageInputContent uses to close the
                        // more-actions panel.
                        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                            inputFocusState.value = hasFocus
                        }
                        // Stores the helper in shared state from inside the factory, so the send,
                        // keyboard and mention lambdas read it lazily. The key listener always
                        // returns false and never consumes a key. The last callback opens the
                        // mention picker only when openAtFlag is set.
                        inputHelperState.value = ChatInputHelper(
                            this,
                            object : View.OnKeyListener {
                                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean = false
                            },
                            { if (openAtFlag) showUpdateAtView.invoke() }
                        )
                    }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background(), shape = RoundedCornerShape(6.dp))
                    .padding(start = 10.dp, end = 10.dp)
            )
        }
        // Trailing actions run in this RowScope, so they can use row modifiers and sit
        // bottom-aligned after the field.
        extendActionContent.invoke(this)
    }
}
