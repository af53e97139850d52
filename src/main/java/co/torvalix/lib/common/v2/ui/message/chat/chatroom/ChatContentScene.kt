/*
 * Builds a team chat room screen inside a full-size Box. A Column stacks the message list above
 * the bottom input area, and three more Box children are layered on top of it: the member dialog,
 * the network-response handler and the caller's floating content. Screen data comes from the
 * ChatTeamViewModel, either as LiveData observed as Compose State or as paging flows collected as
 * lazy paging items. User actions go back into the view model (sending, clearing a reply,
 * inviting) or out through messageAction. The member dialog's visibility is the caller's
 * showMemberDialogState, so the caller opens it and this screen only closes it.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.ui.material.TorvalixNetResponseScene
import co.torvalix.lib.common.v2.ui.message.chat.ChatListener
import co.torvalix.lib.common.v2.ui.message.chat.TeamChatMessageInputContent
import co.torvalix.lib.common.v2.ui.message.chat.ChatTeamMessageScene
import co.torvalix.lib.common.v2.ui.message.chat.TeamMemberContentScene
import co.torvalix.lib.common.v2.ui.message.compose.CaptainBottomContent
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamSettingViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import unnamed.ChatEventListener
import unnamed.ColorTokens
import unnamed.ComposableMaterializer
import unnamed.VoidAction

/**
 * The ColumnScope receiver means this can only be called inside a Column. The weight modifier
 * below uses the scope of the inner Column, not this receiver. A null lang is passed to the bottom
 * content as an empty string.
 */
@Composable
fun ColumnScope.ChatContentScene(
    chatViewModel: ChatTeamViewModel,
    messageAction: ChatEventListener,
    onClickSettingWelcome: VoidAction,
    inputAction: ChatListener,
    userCrewApplyHash: String,
    lang: State<String?>,
    mUserInfoViewModel: UserInfoViewModel,
    crewViewModel: CrewViewModel,
    showMemberDialogState: MutableState<Boolean>,
    settingModel: ChatTeamSettingViewModel,
    floatTouchContext: ComposableMaterializer
) {
    // 顶层Box作为容器
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // 主要内容
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
        ) {


            // 聊天内容
            Box(
                contentAlignment = Alignment.TopCenter,
                modifier = Modifier
                    .weight(1f)
                    .background(ColorTokens.t())
            ) {
                // The weight(1f) on the enclosing Box gives the message list whatever height the
                // bottom input content leaves. atMentioned() is observed both here and in the
                // input bar, so each keeps its own State over the same LiveData. The final lambda
                // runs inviteUser on the view model.
                ChatTeamMessageScene(
                    chatViewModel.teamInfo().observeAsState(),
                    chatViewModel.selfInfo().observeAsState(),
                    chatViewModel.atMentioned().observeAsState(),
                    chatViewModel.messages().collectAsLazyPagingItems(),
                    chatViewModel.welcomeInfo().observeAsState(),
                    chatViewModel.noticeInfo().observeAsState(),
                    messageAction,
                    onClickSettingWelcome,
                    { chatViewModel.inviteUser() }
                )
            }

            // 输入区域
            CaptainBottomContent(
                chatViewModel,
                captainOrCrewContent = {
                    // A team chat is never a system chat.
                    val systemChatState = remember { mutableStateOf<Boolean?>(false) }
                    TeamChatMessageInputContent(
                        systemChatState = systemChatState,
                        sendMessage = {
                            chatViewModel.onReceiveMessage(it)
                        },
                        inputAction = inputAction,
                        showPhotoFlag = !chatViewModel.isSelfMaster(),
                        openAtFlag = chatViewModel.isSelfMaster(),
                        showGiftFlag = true,
                        userPagingItems = chatViewModel.mentionMembers()
                            .collectAsLazyPagingItems(),
                        chatUserDataState = chatViewModel.atMentioned().observeAsState(),
                        replyMessageState = chatViewModel.message2.observeAsState(),
                        onClickCancelReply = {
                            chatViewModel.postMessageUpdate(null)
                        },
                    )
                },
                userCrewApplyHash = userCrewApplyHash,
                lang = lang.value ?: "",
                amICrew = chatViewModel.amICrew.observeAsState(),
                mUserInfoViewModel = mUserInfoViewModel,
                crewViewModel = crewViewModel,
                from = "p_crew_chatroom"
            )
        }

        // Read once here and handed to the member dialog. The input bar reads it separately, and
        // there showPhotoFlag and openAtFlag are opposites: the master gets the @ picker and everyone else
        // gets the link button.
        val selfMaster = chatViewModel.isSelfMaster()
        // 成员列表对话框
        TeamMemberContentScene(
            showMemberState = showMemberDialogState,
            masterFlag = selfMaster,
            onClickClose = remember(showMemberDialogState) { {
                // The lambda is remembered with showMemberDialogState as the key, so it is rebuilt
                // only when the caller passes a different state object. Closing only sets the
                // caller's flag back to false.
                showMemberDialogState.value = false } },
            onClickUserAvatar = {
                messageAction.onUserMentioned(it)
            },
            chatViewModel = chatViewModel,
        )

        // 网络响应处理
        TorvalixNetResponseScene(chatViewModel.netResponse().observeAsState())

        // The caller's content is invoked with this Box's scope. Because it is the last child,
        // whatever it draws is stacked above the chat column, the member dialog and the
        // network-response scene.
        floatTouchContext(this)
    }
}
