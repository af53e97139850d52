/*
 * Draws the top overlay of a timed call inside a BoxScope: a minimize button at the top-left, and
 * a centered column holding the remaining-time pill and an optional network warning. Both are
 * placed 72 dp minus statusBarHeight from the top, so a larger status bar moves them up by the
 * same amount; with a 24 dp status bar the top padding is 48 dp. The countdown and the warning
 * text are read from FullLiveViewModel on each composition.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import unnamed.ColorTokens
import unnamed.TimeFormatter

/**
 * Captain-call overlay at the top of the call screen:
 *  - minimize icon at the top-left,
 *  - capsule timer, drawn in the low-time color at 30 s or less,
 *  - a highlighted message when [FullLiveViewModel.networkWarning]
 *    is non-empty.
 */
@Composable
fun BoxScope.CallingCaptainCall(
    fullLiveViewModel: FullLiveViewModel,
    statusBarHeight: Dp
) {
    // Minimize button (top-left)
    Image(
        painter = painterResource(R.mipmap.common_put_away_l_white),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 19.dp, top = 72.dp - statusBarHeight)
            .size(32.dp)
            .noneIndicationClickable { fullLiveViewModel.minimizeCall() },
    )

    // The same millisecond value feeds both the color choice and the formatted text, so the two
    // always agree within one composition.
    val countdownMs = fullLiveViewModel.callingCountDownMillis.value
    // The threshold is inclusive: 30 000 ms already uses countdownLowColor, while 30 001 ms still
    // uses countdownColor.
    val color =
        if (countdownMs <= 30_000.0) ColorTokens.countdownLowColor()
        else ColorTokens.countdownColor()
    val text = TimeFormatter.formatDuration(countdownMs)

    Column(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = 72.dp - statusBarHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping before background gives the pill shape: a 50 dp corner radius exceeds half the
        // height of 11 sp text with 5 dp vertical padding, so the ends are fully round.
        customText(
            text = "$text",
            modifier = Modifier
                .clip(RoundedCornerShape(50.dp))
                .background(color)
                .padding(horizontal = 13.dp, vertical = 5.dp),
            color = Color.White,
            fontSize = 11.sp
        )
        // The 10 dp spacer is drawn even when no warning follows, so the gap below the timer is
        // always reserved.
        Spacer(Modifier.size(10.dp))
        val warning = fullLiveViewModel.networkWarning.value
        // An empty string means no warning; any other text is shown, wrapping up to 20 lines on
        // the warning background.
        if (warning.isNotEmpty()) {
            customText(
                text = warning,
                modifier = Modifier.background(ColorTokens.warningBackground()),
                color = Color.White,
                maxLines = 20,
                fontSize = 17.sp
            )
        }
    }
}
