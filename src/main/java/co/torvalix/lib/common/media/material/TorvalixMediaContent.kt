package co.torvalix.lib.common.media.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.v2.ui.material.TorvalixCoverImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * The player of a media item, driven by playerControl: a video, or for audio its waveform (from
 * localTracks) filled up to the played part. The video cover shows until playback has started;
 * onVideoPlayOver runs when playback reaches the end.
 */
@Composable
fun TorvalixMediaContent(
    modifier: Modifier = Modifier,
    playerControl: MediaActionControl,
    isVideo: Boolean,
    localTracks: List<Int>,
    coverPath: String = "",
    coverBkg: String = "",
    onVideoPlayOver: () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (isVideo) {
            VideoContent(playerControl)
            MediaCover(playerControl, coverPath, coverBkg)
        } else {
            AudioContent(playerControl)
            val position = playerControl.position.collectAsState()
            // Percentage played, 0..100, for the waveform.
            val progress = remember(playerControl) {
                derivedStateOf {
                    val duration = playerControl.duration
                    if (duration <= 0) 0 else (position.value * 100 / duration).toInt().coerceIn(0, 100)
                }
            }
            AudioWaveformBox(progress, localTracks)
        }
    }

    // The progress ticks: one IntervalAction every 200 ms while playing.
    LaunchedEffect(playerControl) {
        playerControl.status.collectLatest { status ->
            while (status == MediaStatus.PLAYING) {
                playerControl.emitInterval()
                delay(200L)
            }
        }
    }

    val playOver = rememberUpdatedState(onVideoPlayOver)
    LaunchedEffect(playerControl) {
        playerControl.playOver.collect { playOver.value.invoke() }
    }
}

@Composable
private fun MediaCover(playerControl: MediaActionControl, coverPath: String, coverBkg: String) {
    val status = playerControl.status.collectAsState()
    val position = playerControl.position.collectAsState()
    // Hidden once playback starts, and while paused part-way.
    if (status.value == MediaStatus.PLAYING || position.value > 0) return
    TorvalixCoverImage(
        modifier = Modifier.fillMaxSize(),
        coverUri = coverPath,
        coverBkgColor = coverBkg,
    )
}
