/*
 * Draws a small speaker icon for one word's audio and animates it while the view model reports
 * that this word's URL is loading or playing. A looping effect steps a shared frame index every
 * 300 ms, and PlayAnimation eases between frames. Other effects release the player when this word
 * leaves composition and reset the frame when another URL becomes current.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.viewmodel.user.AudioStatus
import co.torvalix.lib.common.v2.viewmodel.user.WordsViewModel
import kotlinx.coroutines.delay

@Composable
fun PlayAnimation(currentFrameIndex: Int, modifier: Modifier) {
    val animationFrames = listOf(
        R.mipmap.repeat_speaker_s_purple_0,
        R.mipmap.repeat_speaker_s_purple_1,
        R.mipmap.repeat_speaker_s_purple_2
    )
    // The tween runs through intermediate integers, so a jump such as 2 to 0 briefly shows frame
    // 1. Every value stays within 0..2, so the list lookup stays in range.
    val animatedFrameIndex = animateIntAsState(
        targetValue = currentFrameIndex,
        animationSpec = TweenSpec(durationMillis = 200)
    )
    Image(
        painter = painterResource(id = animationFrames[animatedFrameIndex.value]),
        contentDescription = null,
        modifier = modifier.size(22.dp)
    )
}


@Composable
fun WordsPlayPauseAudio(viewModel: WordsViewModel, audioUrl: String) {
    val audioStatus = viewModel.audioStatusFlow.collectAsState()
    val currentUrl = viewModel.currentUrl
    val animationFrames = arrayListOf(
        R.mipmap.repeat_speaker_s_purple_0,
        R.mipmap.repeat_speaker_s_purple_1,
        R.mipmap.repeat_speaker_s_purple_2
    )
    val currentFrameIndex = remember { mutableStateOf(0) }
    // Steps the speaker frames back and forth while audio is playing.
    LaunchedEffect(audioStatus.value) {
        // During LOADING the loop does not run, so the icon holds whatever frame it last reached.
        if (audioStatus.value != AudioStatus.PLAYING) return@LaunchedEffect
        var isForward = true
        while (audioStatus.value == AudioStatus.PLAYING) {
            // The direction flips at either end before the step, so the sequence runs 0→1→2→1→0→1.
            // The decrement always starts from 1 or 2, so the modulo never sees a negative value.
            if (currentFrameIndex.value == animationFrames.size - 1) {
                isForward = false
            } else if (currentFrameIndex.value == 0) {
                isForward = true
            }
            if (isForward) currentFrameIndex.value =
                (currentFrameIndex.value + 1) % animationFrames.size else currentFrameIndex.value =
                (currentFrameIndex.value - 1) % animationFrames.size
            delay(300)
        }
    }


    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Only the word whose URL is current animates. Every other instance shows the static first
        // frame.
        if (currentUrl == audioUrl) {
            when (audioStatus.value) {
                AudioStatus.LOADING -> {
                    PlayAnimation(currentFrameIndex.value, Modifier)
                }

                AudioStatus.PLAYING -> {
                    PlayAnimation(currentFrameIndex.value, Modifier)
                }

                else -> Image(
                    painter = painterResource(id = R.mipmap.repeat_speaker_s_purple_0),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )
            }
        } else {
            Image(
                painter = painterResource(id = R.mipmap.repeat_speaker_s_purple_0),
                contentDescription = null,
                modifier = Modifier.size(22.dp)
            )
        }

    }
    DisposableEffect(Unit) {
        onDispose {
            // The check keeps disposal of an unrelated word from stopping audio that another word
            // started.
            if (viewModel.currentUrl == audioUrl) viewModel.releasePlayer()
        }
    }

    LaunchedEffect(currentUrl) {
        // This makes the word start again from frame 0 the next time it plays, rather than from a
        // frame left over mid-cycle.
        if (currentUrl != audioUrl) {
            currentFrameIndex.value = 0
        }
    }
}
