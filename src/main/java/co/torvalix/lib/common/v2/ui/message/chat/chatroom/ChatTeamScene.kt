/*
 * Builds the team room screen: a top bar, a two-page horizontal pager and a gift scene placed
 * after the main column. ChatTeamViewModel and ChatTeamSettingViewModel expose LiveData, which is
 * observed here as Compose state and handed to each child together with the caller's callbacks.
 * The same pagerState drives the top bar, the video page and the floating-window close callback,
 * so any of them can move between video (page 0) and chat (page 1). The captain and guest
 * FrameLayouts are created by the caller and only passed through to the video page.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom

import android.app.Activity
import android.widget.FrameLayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.compose.TorvalixRefreshFull
import co.torvalix.lib.common.v2.ui.message.chat.ChatListener
import co.torvalix.lib.common.v2.ui.message.chat.ChatTeamGiftScene
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamSettingViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.launch

import unnamed.ChatEventListener
import unnamed.AppUrls

/**
 * 房间页面：顶部标题栏 + 视频/聊天两页 + 礼物弹框
 */

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ChatTeamScene(
    onClickClose: () -> Unit,//直接关闭整个页面
    onClickSetting: () -> Unit,
    onClickSettingWelcome: () -> Unit,
    onClickRecharge: () -> Unit,//点击 去充值按钮
    inputAction: ChatListener,
    messageAction: ChatEventListener,
    chatTeamViewModel: ChatTeamViewModel = viewModel<ChatTeamViewModel>(),
    settingModel: ChatTeamSettingViewModel = viewModel<ChatTeamSettingViewModel>(),
    userCrewApplyHash: String,
    lang: State<String>,
    onClickMembers: () -> Unit,//要跳转成员列表
    mUserInfoViewModel: UserInfoViewModel,
    crewViewModel: CrewViewModel,
    captainFrameLayout: FrameLayout,//队长的视频播放视图控件
    guestFrameLayout: FrameLayout,//嘉宾的视频播放视图控件
    pagerState: PagerState,//记录 视频 聊天框 两页状态
) {
    //成员弹框是否显示
    val showMemberDialogState: MutableState<Boolean> = remember { mutableStateOf(false) }

    // This scope is needed because animateScrollToPage is a suspend function, and the float-window
    // close callback below is a plain lambda.
    val scope = rememberCoroutineScope()
    val activity = LocalContext.current as Activity
    // The call info is read once during this composition and captured by the floatTouchContext
    // lambda below. When it is null, the caller avatar URL falls back to an empty string.
    val info = chatTeamViewModel.userCallInfo().value

    // The Column holds the top bar and the pager; the pager's weight(1.0f) gives it all the height
    // the top bar leaves.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        // The state stays false until the LiveData first emits, and is passed to the top bar as
        // ignoreClickState.
        val captainVideoFull = chatTeamViewModel.captainVideoFullLiveData()
            .observeAsState(false)//视频显示模式
        // The state defaults to 0 before the first emission, and the top bar receives it as
        // roomModelState.
        val entryBottomDialog = settingModel.entryBottomDialogLiveData().observeAsState(0)
        // No initial value is given, so the top bar sees null until the setting data first
        // arrives.
        val settingData = chatTeamViewModel.getSettingDataLive().observeAsState()
        // A tap on a user avatar in the top bar is forwarded to messageAction.onUserMentioned.
        // amICrew is observed with a default of 0.
        ChatTeamTopBarContent(
                settingDataState = settingData,
                ignoreClickState = captainVideoFull,
                roomModelState = entryBottomDialog,
                onClickRoomSetting = onClickSetting,
                onClickClose = onClickClose,
                onClickUserAvatar = {
                    messageAction.onUserMentioned(it)
                },
                amICrew = chatTeamViewModel.amICrew.observeAsState(0),
                chatTeamViewModel = chatTeamViewModel,
                pagerState = pagerState,
                onClickMembers = onClickMembers
            )


        //二级导航器
        HorizontalPager(
            count = 2,
            modifier = Modifier.weight(1.0f),
            state = pagerState
        ) { page ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // The pager count is 2, so page is only ever 0 or 1, and the when needs no else
                // branch.
                when (page) {
                    //视频界面
                    0 -> {
                        // The video page gets the same pagerState as the top bar, so swipes and
                        // programmatic scrolls stay in sync.
                        LiveContentScene(
                            pagerState = pagerState,
                            chatViewModel = chatTeamViewModel,
                            captainFrameLayout = captainFrameLayout,
                            guestFrameLayout = guestFrameLayout,
                            onClickSettingWelcome = onClickSettingWelcome
                        )
                    }
                    //聊天界面
                    1 -> {
                        // The comparison with true also covers a null value: only an explicit true
                        // replaces the chat with the full-screen refresh view.
                        if (chatTeamViewModel.showRefreshState().value == true) {
                            TorvalixRefreshFull({
                                // Retrying asks the view model to reload; the chat page comes back
                                // once showRefreshState is no longer true.
                                chatTeamViewModel.refresh()
                            })
                        } else {
                            // floatTouchContext is a factory, not a value. It builds the
                            // FloatTouchContext from the stored self avatar URI and the caller's
                            // thumbnail URL, with false as the first argument.
                            ChatContentScene(
                                chatViewModel = chatTeamViewModel,
                                messageAction = messageAction,
                                onClickSettingWelcome = onClickSettingWelcome,
                                inputAction = inputAction,
                                userCrewApplyHash = userCrewApplyHash,
                                lang = lang,
                                mUserInfoViewModel = mUserInfoViewModel,
                                crewViewModel = crewViewModel,
                                showMemberDialogState = showMemberDialogState,
                                settingModel = settingModel,
                                floatTouchContext = {
                                    val selfUrl =
                                        AppGlobals.userPre.selfUserAvatarUri
                                    val selfAsUrl = info?.call?.caller?.let {
                                        // A missing imgThumb is passed as an empty string. A
                                        // missing call or caller skips the lookup entirely and
                                        // yields an empty URL.
                                        AppUrls.getSharedFileUrl(it.user.imgThumb ?: "")
                                    } ?: ""
                                    FloatTouchContext(
                                        false,
                                        selfUrl,
                                        selfAsUrl
                                    ) {
                                        //悬浮窗关闭的回调
                                        chatTeamViewModel.closeCall {
                                        }
                                        //动画切换
                                        scope.launch {
                                            // After asking the view model to close the call, the
                                            // pager animates back to the video page.
                                            pagerState.animateScrollToPage(0) // 切换到第一页
                                        }
                                    }
                                }
                            )
                        }

                    }
                }
            }
        }
    }

    //全局生效的礼物弹框
    ChatTeamGiftScene(
        onClickRecharge = onClickRecharge,
        dataModel = chatTeamViewModel
    )

}
