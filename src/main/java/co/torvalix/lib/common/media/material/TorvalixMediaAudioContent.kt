/*
 * Plays audio through one Android MediaPlayer kept for the life of a composable and drives it from
 * a stream of media actions. AudioContent creates the player and wires its listeners back to the
 * control. It collects the control's events and passes each through dispatchPlaybackEvent to
 * applyPlaybackEvent, which changes the player and reports playing state, position and duration
 * through callbacks. When the composable leaves, the control is reset before the player is
 * released. AudioWaveformBox separately draws a waveform with its progress.
 */
package co.torvalix.lib.common.media.material

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.v2.AppGlobals
import unnamed.ColorTokens
import co.torvalix.lib.common.v2.ui.material.TorvalixWaveformImage
import kotlin.math.abs
import kotlinx.coroutines.launch
import unnamed.IntervalAction
import unnamed.LoadAction
import unnamed.MediaAction
import unnamed.PauseAction
import unnamed.SeekAction
import unnamed.SeekToAction
import unnamed.VolumeAction

@Composable
fun AudioContent(mediaControl: MediaActionControl) {
    // remember creates the player once per composition, and the listeners, the disposal step and
    // the event collector all share it. When preparation finishes, the control applies its pending
    // seek, and a finished track calls stop.
    val mp = remember { MediaPlayer().apply {
        setOnPreparedListener { player ->
            mediaControl.applySeek()
        }
        setOnCompletionListener { mediaControl.stop() }
        // Returning true marks the error as handled, so the completion listener is not called;
        // the control is marked idle, as for a video player's error.
        setOnErrorListener { _: MediaPlayer, _: Int, _: Int ->
           mediaControl.markIdle()
           true
        }
        setOnBufferingUpdateListener { mp, percent ->

        }

    } }

    // Keyed on Unit, so dispose runs only when the composable leaves the composition. The control
    // is reset first, then the player is released and must not be used again.
    DisposableEffect(Unit) {
         object : DisposableEffectResult {
            override fun dispose() {

                mediaControl.emitReset()

                mp.release()
            }
        }
    }

    val scope = rememberCoroutineScope()


    // Keyed on the player, so events are collected once and applied in arrival order until the
    // composable leaves. The callbacks map true and false to play and pause, and widen Int
    // positions to Long for the control.
    LaunchedEffect(mp) {
        mediaControl.events.collect { event ->
            dispatchPlaybackEvent(
                player = mp,
                event = event,
                onPlayingChanged = { playing -> if (playing) mediaControl.play() else mediaControl.pause() },
                onProgress = { progress -> mediaControl.updateProgress(progress.toLong()) },
                onDuration = { dur -> mediaControl.setDuration(dur.toLong()) },
                onReset = { mediaControl.emitReset() },
            )
        }
    }

}

@Composable
fun AudioWaveformBox(progressState: State<Int>, waveformList: List<Int>) {

    // Three children with weight 1 each split the height into thirds, so the full-width waveform
    // sits in the middle third.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.background()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(Modifier.weight(1f))

        // Reading progressState.value here makes this recompose whenever the progress changes.
        TorvalixWaveformImage(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            waveformList = waveformList,
            progress = progressState.value,
            progressesColor = ColorTokens.waveformActive(),
            waveColor = ColorTokens.waveformInactive()
        )

        Spacer(Modifier.weight(1f))

    }

}

/**
 * Passes every argument unchanged to applyPlaybackEvent.
 */
internal fun dispatchPlaybackEvent(
    player: MediaPlayer,
    event: MediaAction,
    onPlayingChanged: (Boolean) -> Unit,
    onProgress: (Int) -> Unit,
    onDuration: (Int) -> Unit,
    onReset: () -> Unit,
) {
    applyPlaybackEvent(
        player = player,
        event = event,
        onPlayingChanged = onPlayingChanged,
        onProgress = onProgress,
        onDuration = onDuration,
        onReset = onReset,
    )
}

internal fun applyPlaybackEvent(
    player: MediaPlayer,
    event: MediaAction,
    onPlayingChanged: (Boolean) -> Unit,
    onProgress: (Int) -> Unit,
    onDuration: (Int) -> Unit,
    onReset: () -> Unit,
) {
    // Every branch except LoadAction reports the player's duration through onDuration.
    when (event) {
        is LoadAction -> {
            val uri = Uri.parse(event.mediaUri)
            // reset() returns the player to Idle, so a new source can be set even if one was
            // loaded before. A source that can't be opened leaves the player idle.
            player.reset()
            try {
                // Preparation finishes asynchronously and fires the prepared listener set in
                // AudioContent.
                player.setDataSource(AppGlobals.gContext, uri)
                player.prepareAsync()
            } catch (e: Exception) {
                player.reset()
            }
        }

        is SeekAction -> {
            val currentPos = player.currentPosition.toLong()
            val totalDuration = player.duration.toLong()
            // A negative value means unset: the start falls back to the current position and the
            // end to the full duration. For example, start 59,900 and end 60,000 differ by 100, so
            // the seek goes to 0; start 30,000 seeks to 30,000.
            val startPos = event.seekPosition.takeIf { it >= 0 } ?: currentPos
            val endPos = event.targetTime.takeIf { it >= 0 } ?: totalDuration
            // Start over from the beginning when the start position is within 200 ms of the end.
            val seekTarget = if (abs(startPos - endPos) >= 200L) startPos else 0L
            // The two-argument seekTo with SEEK_CLOSEST needs API 26, so older devices use the Int
            // overload.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                player.seekTo(seekTarget.toInt())
            } else {
                player.seekTo(seekTarget, MediaPlayer.SEEK_CLOSEST)
            }
            // Playback always starts after this seek, and the control is told it is playing.
            player.start()
            onPlayingChanged(true)
            onDuration(player.duration)
        }

        is PauseAction -> {
            // The control is told of a pause only when playback actually stops.
            if (player.isPlaying) {
                player.pause()
                onPlayingChanged(false)
            }
            onDuration(player.duration)
        }

        is IntervalAction -> {
            if (!player.isPlaying) {
                onDuration(player.duration)
                onReset()
            } else {
                // With the player at 7,000, an intervalPosition of 5,000 lies in 1..7,000 and
                // resets. An intervalPosition of 9,000 or 0 reports progress 7,000 instead.
                val diff = event.intervalPosition
                val current = player.currentPosition
                onDuration(player.duration)
                if (diff in 1..current) onReset() else onProgress(current)
            }
        }

        is SeekToAction -> {
            // Unlike SeekAction, this leaves the player paused after seeking.
            if (player.isPlaying) {
                player.pause()
                onPlayingChanged(false)
            }
            player.seekTo(event.position.toInt())
            onDuration(player.duration)
        }

        is VolumeAction -> {
            // The same level is applied to the left and right channels.
            player.setVolume(event.volume, event.volume)
            onDuration(player.duration)
        }
    }
}
