/*
 * Covers content with a full-size overlay. Mode 1 draws a plain colored box, and any other mode
 * embeds an Android ShapeBlurView in Compose. TorvalixMask chooses the overlay and whether it
 * takes clicks, and TorvalixMaskContent stacks it above its content in a Box.
 */
package co.torvalix.lib.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import net.center.blurview.ShapeBlurView
import java.util.Timer
import kotlin.concurrent.schedule
import unnamed.ColorTokens

@Composable
fun AlphaBox(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(ColorTokens.maskBackground()),
        contentAlignment = Alignment.TopStart
    ) {

    }
}

@Composable
fun TorvalixMask(
    modifier: Modifier = Modifier,
    canClick: Boolean = false,
    mode: Int = 2
) {
    // When canClick is false, the overlay gets a click handler that does nothing, so taps land on
    // it and do not reach the content underneath. When canClick is true, the modifier is passed
    // through unchanged.
    val modifierOr = if (!canClick) {
        modifier.noneIndicationClickable(
            onClick = {}
        )
    } else {
        modifier
    }

    when (mode) {
        1 -> {
            AlphaBox(Modifier
                .fillMaxSize()
                .then(modifierOr))
        }

        else -> {
            AndroidView(
                factory = { context ->
                    ShapeBlurView(context, null)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .then(modifierOr),
                update = {
                    val timer = Timer()
                    val task = BlurRadiusTask(it)
                    timer.schedule(2000) {
                        // About 2000 ms after each update call, a one-shot Timer runs
                        // BlurRadiusTask on the Timer's own thread, and the task posts its view
                        // change back to the view.
                        task.run()
                        // Cancelling after the single run ends that Timer's thread. Each update
                        // call creates a new Timer.
                        timer.cancel()
                    }
                }
            )
        }
    }
}
@Composable
fun TorvalixMaskContent(
    content:@Composable ()->Unit,
    maskVisible: Boolean = true,
    modifier: Modifier = Modifier,
    mode: Int = 2
) {
    if (maskVisible) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            content()
            // The mask is drawn after content, so it sits on top. It is called without canClick,
            // so the default of false blocks clicks on the content.
            TorvalixMask(mode = mode)
        }
    } else {
        // When the mask is hidden, content is emitted without the wrapping Box, so the caller's
        // modifier is not applied.
        content()
    }
}
