/*
 * Draws a hand icon that bobs up and down as a hint. The second overload runs an endless 0–100
 * animation and passes its State to the first overload, which turns that value into a pixel
 * offset.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import co.torvalix.lib.common.v2.R

/**
 * <pre>
 *    desc   : 带提示动画
 * </pre>
 */
@Composable
fun HandTipAnimBox(progressState: State<Float>, handRId: Int) {
    Image(
        painter = painterResource(id = handRId),
        contentDescription = "",
        modifier = Modifier.offset {
            // Maps progress 0..100 to a y offset of -25..25 px, so 0 gives -25, 50 gives 0 and 100
            // gives 25. The State is read inside the offset lambda, so each frame updates
            // placement without recomposing.
            IntOffset(
                x = 0,
                y = ((progressState.value - 50f) * .5).toInt()
            )
        }
    )
}

@Composable
fun HandTipAnimBox(downFlag: Boolean, duration: Int = 600) {
    val infiniteTransition = rememberInfiniteTransition()
    // RepeatMode.Restart jumps back to 0 after each duration ms. For either downFlag, the icon
    // slides downward and then snaps back up.
    val progressState = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 100f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = duration, delayMillis = 0, easing = LinearEasing
            ), repeatMode = RepeatMode.Restart
        )
    )
    HandTipAnimBox(
        progressState, handRId = if (downFlag) {
            R.drawable.l10_icon_hand_down_00
        } else {
            R.drawable.l10_icon_hand_up_00
        })
}
