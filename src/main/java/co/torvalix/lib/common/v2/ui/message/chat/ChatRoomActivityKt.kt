/*
 * Builds a chat room screen in Compose with three stacked parts: a top bar showing the peer's
 * avatar, name and an optional suspicious badge; a message area; and an input bar. Each part reads
 * ChatRoomViewModel LiveData through observeAsState, or its message pager through
 * collectAsLazyPagingItems, so it recomposes when that source emits. User actions go back to the
 * model as calls such as showMoreActions, sendTextMessage and postMessageUpdate.
 * ChatRoomTopBarContent receives the user data as a State and reads its current value while
 * composing.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.ChatUserData
import co.torvalix.lib.common.v2.ui.material.TitleTopBarSurface
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.ChatRoomViewModel

import unnamed.AppColors
import unnamed.AppTheme
import unnamed.ChatEventListener

/**
 * The model defaults to viewModel(), which returns the instance held by the nearest
 * ViewModelStoreOwner, so recompositions keep using the same model.
 */
@Composable
fun ChatRoomScene(
    onClickClose: () -> Unit,
    inputAction: ChatListener,
    messageAction: ChatEventListener,
    model: ChatRoomViewModel = viewModel(),
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // observeAsState without an initial value holds null until the LiveData emits, so the top
        // bar must handle missing user data.
        val userData = model.userDataState.observeAsState()
        ChatRoomTopBarContent(
            userData = userData,
            onClickClose = onClickClose,
            onClickMore = {
                model.showMoreActions()
            },
        )
        // weight(1f) gives this box whatever height remains after the top bar and input bar are
        // measured, which keeps the input bar pinned to the bottom.
        Box(
            Modifier
                .weight(1f)
                .background(AppColors.chatBackground()), contentAlignment = Alignment.TopCenter
        ) {
            val userData = model.userDataState.observeAsState()
            val chatSelfUserData = model.selfUserDataState.observeAsState()
            // The arguments are positional, so their order must match the parameter order of
            // ChatRoomMessageScene.
            ChatRoomMessageScene(
                userData,
                chatSelfUserData,
                model.messageListPager.collectAsLazyPagingItems(),
                model.transLoading.observeAsState(),
                messageAction
            )
        }
        // Reply state comes from message2; posting null there clears the reply preview.
        RoomChatMessageInputContent(
            systemChatState = model.systemChatState.observeAsState(),
            sendMessage = { text ->
                model.sendTextMessage(text)
            },
            inputAction = inputAction,
            showGiftFlag = true,
            chatUserDataState = model.userDataState.observeAsState(),
            replyMessageState = model.message2.observeAsState(),
            onClickCancelReply = {
                model.postMessageUpdate(null)
            },
        )
    }
}

@Composable
fun ChatRoomTopBarContent(
    userData: State<ChatUserData?>,
    onClickClose: () -> Unit,
    onClickMore: () -> Unit,
) {
    // Modifier.align with an Alignment is only available inside a BoxScope, so both the title and
    // more slots are composed in a box scope supplied by TitleTopBarSurface.
    TitleTopBarSurface(onClickBack = onClickClose, titleContent = {
        Row(
            modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically
        ) {
            // Falls back to an empty string while the user data is still null.
            val userAvatar = userData.value?.userAvatar ?: ""
            // RoundedCornerShape(50) means 50 percent corners, which turns the 20dp square into a
            // circle.
            TorvalixCircleImage(
                userAvatar,
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(50))

            )
            Spacer(modifier = Modifier.size(2.dp))


            // The name also falls back to an empty string while the user data is null.
            val userName = userData.value?.userName ?: ""
            customText(
                text = userName,
                textStyle = AppTheme.typography().titleLarge
            )
            // Accounts flagged as unusual get a suspicious label next to the name
            val unusual = userData.value?.extensionMap?.get("unusual") ?: "0"
            // The value is converted through its string form, so both 1 and "1" give 1. Missing
            // data or a missing key gives "0", which hides the badge.
            val unusualInt = unusual.toString().toInt()
            // Only exactly 1 shows the badge. Values such as 0 or 2 do not.
            if(unusualInt == 1){
                // The modifier order matters. The first padding adds a 7dp gap outside the border,
                // and the second padding adds space between the border and the label.
                Row(
                    modifier = Modifier
                        .padding(start = 7.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .border(
                            1.dp,
                            AppColors.warningColor(),
                            RoundedCornerShape(3.dp)
                        )
                        .padding(horizontal = 7.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    customTextFromResource(
                        R.string.acc_suspicious_label,
                        color = AppColors.warningColor(),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }

    }, moreContent = {
        Box(
            Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
                .noneIndicationClickable {
                    // Because noneIndicationClickable comes before padding(15.dp), the 15dp
                    // padding lies inside the clickable area. This enlarges the touch target
                    // around the icon.
                    onClickMore()
                }
                .padding(15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon comes from the library's own drawable resources.
            Icon(
                painter = painterResource(id = R.drawable.torvalix_icon_more),
                contentDescription = ""
            )
        }
    })
}
