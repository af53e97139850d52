/*
 * Builds the chat room's live page in Compose from the state held in a ChatTeamViewModel.
 * LiveContentScene stacks a scrolling list of call, caption, profile, history, impression, team,
 * banner and favorite sections above a bottom call bar. Loading, permission-dialog and wait-list
 * layers are drawn over it. Tapping the team entry scrolls the enclosing pager. A banner tap
 * reports a tracking point and then runs the banner's action.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.NoticeActionManage
import co.torvalix.lib.common.v2.bean.common.AppParamsCheckPointRequest
import co.torvalix.lib.common.v2.bean.dialog.FeedBannerPoint
import co.torvalix.lib.common.v2.ui.compose.BuildFullLoading
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.CaptainBasicUserinfo
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.CaptainInvalidBanner
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.GoChatTeamItem
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.bottomCallWeight
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.center.CaptainCallBestSupport
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.center.CaptainCallImpression
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.dialog.ChatLivePermissionDialog
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.GoChatHistoryItem
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.popup.PopUpWaitListCaller
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top.TopCallWeightParent
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import unnamed.ColorTokens

/**
 * Renders the live caption strip, but only while a call is active on both sides and the current
 * caption is a non-empty type-1 caption.
 */
@Composable
fun CaptionByChatRoom(chatViewModel: ChatTeamViewModel) {
    // For example, if the caller is CALLING but the captain is in any other status, the function
    // returns and emits nothing.
    if (!(chatViewModel.callerStatus == CallerStatus.CALLING &&
                chatViewModel.captainStatus == CaptainStatus.CALLING)
    )
        return
    val scenceCaption = chatViewModel.captionState.value
    if (scenceCaption.text != "" && scenceCaption.type == 1) {
        // The first vertical padding sits outside the background and acts as a 10dp margin. The
        // second pads the text inside the coloured strip. animateContentSize animates height
        // changes as the caption text grows or shrinks.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(vertical = 10.dp)
                .background(ColorTokens.captionBackground())
                .padding(vertical = 10.dp,
                    horizontal = 18.dp)
            ,

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Long captions wrap over at most 20 lines.
            customText(text = scenceCaption.text,
                fontSize = 17.sp,
                color = ColorTokens.captionText(),
                maxLines = 20)
        }
    }

}

@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
@Composable
fun LiveContentScene(
    pagerState: PagerState,
    chatViewModel: ChatTeamViewModel,
    captainFrameLayout: FrameLayout,
    guestFrameLayout: FrameLayout,
    onClickSettingWelcome: () -> Unit
) {
    // The scope is remembered with this composition. It is needed because animateScrollToPage is a
    // suspend call and cannot run directly in a click callback.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // 页面内容
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The list takes all remaining height through its weight of 1f, so bottomCallWeight keeps
        // its own height and stays pinned below the list.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    Modifier.background( ColorTokens.pageBackground())
                )
        ) {
            // 顶部栏

            LazyColumn(modifier = Modifier.weight(weight = 1f)) {
                item {
                    TopCallWeightParent(
                        chatViewModel = chatViewModel,
                        captainFrameLayout = captainFrameLayout,
                        guestFrameLayout = guestFrameLayout
                    )
                }
                item {
                    CaptionByChatRoom(chatViewModel)
                }
                item {
                    CaptainBasicUserinfo(chatViewModel,onClickSettingWelcome)
                }

                item {
                    // Inside a lazy item the receiver is the item scope. with(this@Column) hands
                    // GoChatHistoryItem the outer Column's scope.
                    with(this@Column) { GoChatHistoryItem(chatViewModel) }
                }

                item {
                    CaptainCallImpression(
                        chatViewModel = chatViewModel
                    )
                }
                item {
                    CaptainCallBestSupport(
                        chatViewModel = chatViewModel
                    )
                }
                item {
                    Spacer(Modifier.size(13.dp))
                    with(this@Column) {
                        GoChatTeamItem(chatViewModel) {
                            scope.launch {
                                // Page indices start at zero, so this animates the pager to its
                                // second page.
                                pagerState.animateScrollToPage(1)
                            }
                        }
                    }
                }

                item {
                    val banner = chatViewModel.userCallInfo.value
                    // The inner banner shadows the outer value. The item shows nothing when either
                    // userCallInfo or its banner is null.
                    banner?.banner?.let { banner ->
                        Spacer(Modifier.size(13.dp))
                        // The click handler resets the action's localFrom to 0 before both
                        // tracking and handling, so both see the same action. It then sends a
                        // "banner" point tagged "chat_team" with the banner hash and the team
                        // language. The cast requires the composition's context to be an Activity.
                        CaptainInvalidBanner(bannerFeedData = banner, onClickBanner = {
                            banner.action.localFrom =0
                            val feedPointData = FeedBannerPoint(
                                banner.hash,
                                chatViewModel.teamData.lang,
                                banner.action,
                                "chat_team"
                            )
                            val bodyData = AppParamsCheckPointRequest("banner", feedPointData)
                            AppEventUtils.trackNetPoint("banner", bodyData)
                            NoticeActionManage.handleAction(context as Activity, banner.action)
                        })
                    }

                }
                item {
                    AllFavoriteView()
                }
            }
            bottomCallWeight(chatViewModel = chatViewModel)
        }
        // Box draws later children on top, so the full-screen loading layer covers the page until
        // userCallInfo is loaded.
        if (chatViewModel.userCallInfo.value == null) {
            BuildFullLoading()
        }

        // 聊天室开通权限弹窗
        ChatLivePermissionDialog(chatViewModel)

        // Declared last, so this popup is drawn above the loading layer and the permission dialog.
        PopUpWaitListCaller(chatViewModel)
    }

}
