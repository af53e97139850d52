/*
 * Draws a full-screen "connecting" call screen: a call icon, a connecting label with elapsed
 * seconds, a tip line from the view model and a cancel button, stacked in a centred column. The
 * time and tip come from the view model's value holders when composing. Tapping cancel passes the
 * captain flag back to the view model.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.anim.topToBottomAnimation
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
@Composable
fun BoxScope.ConnectFullLive(fullLiveViewModel: FullLiveViewModel, statusBarHeight: Dp, isCaptain: Boolean) {

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three weighted spacers split the leftover height 255:269:158 (out of 682), so this
        // top gap takes about 37% of it.
        Spacer(modifier = Modifier.weight(255f))

        Image(
            painterResource(id = R.mipmap.common_call_xxl_white),
            contentDescription = null,
            modifier = Modifier.height(45.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))


        // Integer division truncates, so 3500 ms gives 3 and anything under 1000 ms gives 0.
        val second = (fullLiveViewModel.elapsedMillis.value / 1000).toInt()
        // At zero seconds only the connecting label shows; from one second on, the count and its
        // unit string are appended.
        val timeText = if (second > 0) {
            "${stringResource(R.string.ui_connecting)} $second ${stringResource(R.string.time_day_second)}"
        } else {
            stringResource(R.string.ui_connecting)
        }


        customText(
            text = timeText,
            color = Color.White,
            fontSize = 22.sp,
        )

        SizeBox(50)

        // The tip text animates whenever its value changes. SizeTransform(true) clips the content
        // while the size changes.
        AnimatedContent(
            targetState = fullLiveViewModel.callTipText.value,
            transitionSpec = {
                topToBottomAnimation() using SizeTransform(true)
            },
        ) { value ->
            customText(
                text = value,
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 15.sp
            )
        }


        Spacer(Modifier.weight(269f))

        BottomCancel {
            // The isCaptain flag received by this composable is passed through unchanged.
            fullLiveViewModel.cancelConnect(isCaptain)
        }


        Spacer(Modifier.weight(158f))
    }
}
