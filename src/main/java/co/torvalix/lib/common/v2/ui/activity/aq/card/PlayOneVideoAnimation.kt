/*
 * Draws a 30 dp clickable speaker icon using one of three frames, picked by an index that moves
 * whenever the audio status changes. A LaunchedEffect keyed on the status updates the remembered
 * index once per change, and animateIntAsState tweens the drawn frame toward it. Clicks on the box
 * call onItemClick.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.AudioStatus

import kotlinx.coroutines.delay

import unnamed.VoidAction

@Composable
fun PlayOneVideoAnimation(url: String?, hash: String?, audioStatus: AudioStatus, onItemClick: VoidAction) {
    Box(
        modifier = Modifier
            .size(30.dp)
            .noneIndicationClickable(onClick = { onItemClick() }),
        contentAlignment = Alignment.TopStart
    ) {
        val animationFrames = arrayListOf(
            R.mipmap.repeat_speaker_s_purple_0,
            R.mipmap.repeat_speaker_s_purple_1,
            R.mipmap.repeat_speaker_s_purple_2,
        )

        // Remembered so each status change steps from the previous frame instead of restarting at
        // 0.
        val currentFrameIndex = remember { mutableStateOf(0) }

        // Steps the speaker frame once each time the audio status changes.
        LaunchedEffect(audioStatus) {
            when (audioStatus) {
                AudioStatus.PLAYING -> {
                    // Bounces at the last frame: 0 goes to 1, 1 to 2, and 2 back to 1.
                    if (currentFrameIndex.value != animationFrames.size - 1) {
                        currentFrameIndex.value = (currentFrameIndex.value + 1) % animationFrames.size
                    } else {
                        // Runs only at index 2, so the result is 1 and the modulo never sees a
                        // negative value.
                        currentFrameIndex.value = (currentFrameIndex.value - 1) % animationFrames.size
                    }
                    delay(300)
                }

                AudioStatus.LOADING -> {
                    // True for any nonzero index, so 1 goes to 0 and 2 to 1, while 0 goes up to 1,
                    // keeping the index from going negative.
                    if (currentFrameIndex.value == animationFrames.size - 1 || currentFrameIndex.value != 0) {
                        currentFrameIndex.value = (currentFrameIndex.value - 1) % animationFrames.size
                    } else {
                        currentFrameIndex.value = (currentFrameIndex.value + 1) % animationFrames.size
                    }
                    delay(300)
                }

                // Completion and every other status reset to the first frame.
                AudioStatus.COMPLETED -> {
                    currentFrameIndex.value = 0
                }

                else -> {
                    currentFrameIndex.value = 0
                }
            }
        }

        // Interpolates between the old and new index, so a reset from 2 to 0 briefly shows frame 1
        // during the 200 ms tween.
        val currentFrame by animateIntAsState(
            targetValue = currentFrameIndex.value,
            animationSpec = TweenSpec(
                durationMillis = 200,
            ),
            label = ""
        )

        Image(
            painter = painterResource(id = animationFrames[currentFrame]),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
        )
    }
}
