/*
 * Draws the captain header card in a team chat room: the captain's avatar, nickname, and flag and
 * language row, followed by either a standby-time label with a setting button or a right arrow.
 * All data is read from ChatTeamViewModel state while composing, so the card recomposes when those
 * state values change. If userCallInfo has no value, nothing is drawn. Tapping the header row
 * opens the captain's info page through PageUtils. standbyTime is treated as seconds, multiplied
 * by 1000, and compared against System.currentTimeMillis() to decide which text to show.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.components.TeamSpaceTimeZoneStateBox
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.message.TeamSpaceMasterUserNetResponse
import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixUserSpaceAvatar
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.NationalFlagAndLang
import co.torvalix.lib.common.v2.ui.message.compose.VipIconAndNickNameByBase
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import unnamed.ColorTokens
import unnamed.TimeFormatter

/**
 * 展示队长的头像、昵称
 * 展示国旗语言
 */
@Composable
fun CaptainBasicUserinfo(
    chatViewModel: ChatTeamViewModel,
    onClickSettingWelcome: () -> Unit,
) {

    val isMaster = chatViewModel.isMaster()

    //获取通话人信息
    val info = chatViewModel.userCallInfo().value
    // When there is no call info the function returns before emitting any layout, so not even the
    // card background is shown.
    val callInfo: UserCallInfo = info ?: return
    // The click target comes from teamData.masterUserHash rather than from callInfo.captain, so
    // the page that opens follows the team record while the avatar and name follow the call info.
    val captainHash = chatViewModel.teamData.masterUserHash
    val captain: UserInfoNetResponse = callInfo.captain


    // The cast requires this composable to be hosted in a BaseRootActivity and throws otherwise;
    // the activity serves as the context for TimeFormatter.get below.
    val activity = LocalContext.current as BaseRootActivity
    val isShowTime = remember { mutableStateOf<Boolean>(true) }
    val nextJoinTime = remember { mutableStateOf<String>("") }

    val countDownTime = chatViewModel.countDownText().value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.cardBackground)
            .padding(
                horizontal = 18.dp,
                vertical = 18.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole header row is the click area and shows no ripple, so the avatar, name and
        // trailing content all open the captain's info page.
        Row(
            Modifier
                .fillMaxWidth()
                .noneIndicationClickable {
                    PageUtils.instance.openFinalInfo(
                        captainHash
                    )
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TorvalixUserSpaceAvatar(
                captain,
                modifier = Modifier.size(48.dp),
                starSize = 20.dp
            )
            Spacer(Modifier.size(6.dp))
            // weight(1f) gives the name column whatever width remains after the avatar, the spacer
            // and the trailing label, button or arrow.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VipIconAndNickNameByBase(
                    base = captain,
                    nickNameTextColor = ColorTokens.textPrimary,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(2.dp))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NationalFlagAndLang(
                        captain.country,
                        captain.langsNative,
                        captain.timezone
                    )
                    Spacer(Modifier.size(6.dp))

                    // Both values are read from view-model state here, inside the row, so only
                    // viewers who are not master act on them below.
                    val callDuration = chatViewModel.standbyTime().value
                    val timeZone: TeamSpaceMasterUserNetResponse? = chatViewModel.masterUser().value

                    // 当前本人是队员，并且在待命队列、时候
                    if (!chatViewModel.isMaster()) {
                        // The time label is shown only when nextStandbyAt is not negative and the
                        // standby end still lies ahead. For example, a standbyTime of 5 becomes
                        // 5000 ms, which the current clock is already past, so the else branch
                        // runs instead.
                        if (
                            callInfo.nextStandbyAt >= 0
                            &&
                            System.currentTimeMillis() < callDuration * 1000
                        ) {
                            // 秒转毫秒
                            val time = callDuration * 1000
                            // call_label_time is used as a format pattern, and TimeFormatter
                            // supplies the text for the millisecond time.
                            val joinTime = String.format(
                                stringResource(R.string.call_label_time),
                                TimeFormatter.get(activity, time)
                            )
                            SizeBox(16)

                            customText(
                                text = joinTime,
                                color = Color.White,
                                maxLines = 20,
                                fontSize = 15.sp,
                                textAlign = TextAlign.Center,
                            )
                        } else {
                            // If masterUser is null, nothing is drawn in this slot, so the row
                            // ends after the flag and language.
                            timeZone?.let { me ->
                                TeamSpaceTimeZoneStateBox(me.timezone)
                                val level = chatViewModel.spaceLevel().value
                            }
                        }
                    }
                }
            }

            // This uses captainCallRole rather than isMaster, so which trailing content appears
            // depends only on the role the view model reports.
            if (chatViewModel.captainCallRole() == CaptainCallRole.Captain) {
                // 当前是队长 ， 如果队长待命了，应该展示时间
                val callDuration = chatViewModel.standbyTime().value
                // 待命时间
                val str = if (
                    callDuration != 0L
                ) {
                    val currentTime = System.currentTimeMillis()
                    val time = callDuration * 1000

                    if (currentTime > time) {
                        stringResource(R.string.call_label_time_desc)
                    } else {
                        String.format(
                            stringResource(R.string.call_label_time),
                            TimeFormatter.get(activity, time)
                        )
                    }
                } else {
                    stringResource(R.string.call_label_time_desc)
                }
                SizeBox(16)
                customText(
                    text = str,
                    color = ColorTokens.textSecondary,
                    maxLines = 20,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
                SizeBox(16)
                // The button only asks the view model to show the standby-time setter; the new
                // value reaches this card through standbyTime().
                CBPButton(
                    R.string.guide_info_mypage_btn_setting,
                    bgColor = ColorTokens.buttonBackground,
                    radius = 7.dp,
                    verticalPadding = 15.dp,
                    horizontalPadding = 4.dp,
                    fontSize = 15.sp,
                    onClick = {
                        chatViewModel.showSetStandbyTime()
                    },
                )
            } else {
                // Viewers who are not the captain see only an arrow, which marks the row as
                // tappable.
                Image(
                    painter = painterResource(id = R.drawable.l10_icon_arrow_right_01),
                    contentDescription = null
                )
            }
        }

        // Adds space inside the padded card below the header row.
        SizeBox(10)
    }
}
