package co.torvalix.lib.common.v2.ui.activity

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.activity.support.NotiSupportChatRoom
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.message.chat.ChatMessageActionHolder
import co.torvalix.lib.common.v2.ui.message.chat.SupportChatMessageInputContent
import co.torvalix.lib.common.v2.ui.message.chat.ChatRoomMessageScene
import co.torvalix.lib.common.v2.ui.message.notice.noti.sub.TopNotiupportContent
import co.torvalix.lib.common.v2.viewmodel.ChatRoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ColorTokens
import unnamed.ToastUtils
import unnamed.UiUtils

@AndroidEntryPoint
class SupportActivity : Hilt_SupportActivity() {

    private val chatViewModel by viewModels<ChatRoomViewModel>()

    private var actionHolder: ChatMessageActionHolder? = null

    // Fixed conversation id of the support chat
    private var chatId: String = "@support@"

    override fun onSetupCreate() {
        UiUtils.setStatusBarColor2(this, R.color.color_f0ffffff, false)
        // Opened before setContent so the chat is set up before the composition starts collecting
        // the view model's state.
        chatViewModel.openChat(chatId)
        // Must be assigned before setContent, because the composition reads it with !! and would
        // throw if it were still null.
        actionHolder = ChatMessageActionHolder(this, chatViewModel, null)

        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ColorTokens.pageBackground()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                TopNotiupportContent {
                    finish()
                }

                customTextFromResource(
                    textRes = R.string.noti_list_feedback_tip,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorTokens.tipBackground())
                        .padding(vertical = 9.dp, horizontal = 16.dp),
                    color = ColorTokens.tipText()
                )

                NotiSupportChatRoom(modifier = Modifier.fillMaxSize())


                // weight(1f) gives the message list the height left over after the header, tip and
                // input rows.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(ColorTokens.messageAreaBackground()),
                    contentAlignment = Alignment.TopCenter
                ) {
                    ChatRoomMessageScene(
                        chatViewModel.userDataState.observeAsState(),
                        chatViewModel.selfUserDataState.observeAsState(),
                        chatViewModel.messageListPager.collectAsLazyPagingItems(),
                        chatViewModel.transLoading.observeAsState(),
                        actionHolder!!,
                    )
                }

                SupportChatMessageInputContent(
                    systemChatState = chatViewModel.systemChatState.observeAsState(),
                    sendMessage = { message -> chatViewModel.sendTextMessage(message) },
                    sendImgVideoMessage = { chatViewModel.pickMedia(this@SupportActivity) },
                    chatUserDataState = chatViewModel.userDataState.observeAsState(),
                    replyMessageState = chatViewModel.message2.observeAsState(),
                    onClickCancelReply = { chatViewModel.postMessageUpdate(null) }
                )
            }
        }

        chatViewModel.responseLiveData.observe(this) {
            showResponse(it)
        }
        // A true flag ends the screen through onErrFinish; false leaves it open.
        chatViewModel.systemChatFlagLiveData.observe(this) {
            if (it == true)
                onErrFinish()
        }
    }

    // In-app pushes are suppressed while the support chat is in the foreground
    override fun onResume() {
        super.onResume()
        allowInAppPushFlag = false
        tryCatchFinally {
            ChatEngine.clearUnreadCount(chatId)
        }
    }

    override fun onPause() {
        super.onPause()
        tryCatchFinally {
            ChatEngine.clearUnreadCount(chatId)
        }
        // Pushes are re-enabled after leaving so other screens receive them again.
        allowInAppPushFlag = true
    }

    override fun onDestroy() {
        super.onDestroy()
        tryCatchFinally {
            // When no holder is waiting, the safe call skips the callback entirely.
            AppGlobals.gContext.prepareHolder()?.onPrepareDone()
        }
    }

    private fun showResponse(data: ResponseChangeData<String>) {
        // A toast is shown only while loading or after success; any other state is dropped without
        // a message.
        if (!data.isLoading && !data.isSuccess) {
            return
        }
        // A null or empty response produces no toast, even when loading or successful.
        val msg = data.response ?: return
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
    }
}
