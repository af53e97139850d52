/*
 * Draws a full-screen call prompt: the captain's user info centered above two rounded buttons. The
 * call data comes from the view model's callBean, and nothing is drawn while it is null. The first
 * button calls acceptCall on the view model. The second opens a dialog through
 * showCancelCallDialog instead of ending the call here. Both buttons share the same 45dp height,
 * 65dp side inset, 9dp corner radius and 17sp white label; only the color, icon and action differ.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.caller

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterColumnByUser
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import unnamed.AppColors

@Composable
fun CallerReady(fullLiveViewModel: FullLiveViewModel) {
    // An early return leaves this composable with no UI at all, so a missing call shows an empty
    // area rather than a partial layout.
    val callBean = fullLiveViewModel.callBean.value ?: return
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name text is forced to white to match the white button labels below.
        UserTotalByCenterColumnByUser(
            userInfoNetResponse = callBean.captain.user,
            nameTextColor = Color.White
        )
        /**底部间隔*/
        Spacer(modifier = Modifier.height(121.dp))
        /**接听按钮*/
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .padding(horizontal = 65.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(
                    color = AppColors.answerButtonColor()
                )
                .noneIndicationClickable {
                    // Because the clickable modifier comes after padding and clip, only the
                    // colored 45dp pill takes taps; the 65dp side margins do not.
                    fullLiveViewModel.acceptCall()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content description marks the icon as decorative, so screen readers rely on
            // the text label that follows.
            Image(
                painter = painterResource(id = R.mipmap.common_call_s_white),
                contentDescription = null,
                modifier = Modifier
                    .let { modifier ->
                        modifier
                            .size(24.dp)
                    },
            )

            // This 7dp gap separates the icon from the label; the Row centers them together as one
            // group.
            Spacer(
                modifier = Modifier.width(7.dp)
            )

            customTextFromResource(
                textRes = R.string.calling_btn_answer,
                color = Color.White,
                fontSize = 17.sp
            )
        }
        /**间隔*/
        Spacer(modifier = Modifier.height(21.dp))
        /**稍后*/
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .padding(horizontal = 65.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(
                    color = AppColors.notNowButtonColor()
                )
                .noneIndicationClickable {
                    // This does not cancel the call directly; the decision is left to the dialog
                    // the view model shows.
                    fullLiveViewModel.showCancelCallDialog()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This button has no icon, so its label alone is centered in the pill.
            customTextFromResource(
                textRes = R.string.calling_btn_notnow_captain,
                color = Color.White,
                fontSize = 17.sp
            )
        }
    }
}
