/*
 * Shows the standby time in the chat room top area, with a settings button for the captain. The
 * view model supplies the call info, the role and standbyAt. The timestamp is read as seconds,
 * turned into milliseconds and compared with the clock to choose between a formatted time and a
 * fallback description. Captains always get a line of text, while other users see nothing unless a
 * future time exists.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top

import unnamed.ColorTokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import unnamed.TimeFormatter

@Composable
fun BuildStandbyTime(
    chatViewModel: ChatTeamViewModel,
){

    val context = LocalContext.current
    // A null call info ends the composable before anything is drawn, even for a captain.
    val userInfo = chatViewModel.userCallInfo().value?:return

    val isCaptain = chatViewModel.captainCallRole() == CaptainCallRole.Captain

    val standby = chatViewModel.standbyAt.value
    val now = System.currentTimeMillis()

    // standby time is stored in seconds
    val standByTime = standby * 1000

    val standbyStr = if(isCaptain){
        if(standby!= 0L){
            // For example, standbyAt 1,000 becomes 1,000,000 ms. If now is at or before that, the
            // formatted time is shown; otherwise the description is shown.
            if(now <= standByTime){
                String.format(
                    stringResource(R.string.call_label_time),
                    TimeFormatter.format(context, standByTime)
                )
            }else{
                stringResource(R.string.call_label_time_desc)
            }
        }else{
            stringResource(R.string.call_label_time_desc)
        }
    }else {
        // Non-captains are gated on nextStandbyAt from the call info, but the text below is still
        // built from standbyAt.
        if(userInfo.nextStandbyAt == 0L){
            return
        }
        if(now <= standByTime){
            String.format(
                stringResource(R.string.call_label_time),
                TimeFormatter.format(context, standByTime)
            )
        }else{
            // A past time shows nothing at all, not even the spacer.
            return
        }

    }

    // This point is only reached with a non-empty choice of text, so the spacer never appears
    // alone.
    SizeBox(16)
    customText(
        text = standbyStr,
        color = Color.White,
        modifier = Modifier.padding(horizontal = 20.dp),
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
    )

    // The button is captain-only and opens the standby time setter through the view model.
    if(isCaptain){
        SizeBox(16)
        CBPButton(
            text = R.string.guide_info_mypage_btn_setting,
            bgColor = ColorTokens.setupButtonColor(),
            radius = 7.dp,
            horizontalPadding = 17.dp,
            verticalPadding = 4.dp,
            fontSize = 15.sp,
            onClick = {
                chatViewModel.showSetStandbyTime()
            }
        )
    }
}
