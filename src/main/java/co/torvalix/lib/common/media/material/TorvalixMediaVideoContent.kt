/*
 * Hosts an ExoPlayer inside Compose and drives it from a stream of media actions. VideoContent
 * builds one remembered player, shows it through PlayerViewContent, and registers a listener that
 * reports playing, idle, buffering, ready and ended states back to mediaControl. While the
 * composable is in the composition, the player stays attached to MediaPlayerManager; on dispose it
 * emits a reset, removes the listener and detaches. A LaunchedEffect collects mediaControl.events
 * and hands each action to applyMediaAction, which changes the player and reports duration,
 * progress or an interval pause through callbacks.
 */
package co.torvalix.lib.common.media.material

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import kotlinx.coroutines.launch
import unnamed.IntervalAction
import unnamed.LoadAction
import unnamed.MediaAction
import unnamed.MediaPlayerManager
import unnamed.PauseAction
import unnamed.SeekAction
import unnamed.SeekToAction
import unnamed.VolumeAction
import kotlin.math.abs

@Composable
private fun PlayerViewContent(
    player: ExoPlayer, zoomFlag: Boolean = true
) {
    AndroidView(
        modifier = Modifier.fillMaxSize(), factory = { context ->
            StyledPlayerView(context).apply {

                // ZOOM scales the video to fill the view and crops the overflow, while FIT keeps
                // the whole frame visible.
                resizeMode = if (zoomFlag) {
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                } else {
                    AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
                // With auto-show off and the controller hidden at creation, no playback controls
                // appear unless something shows them.
                controllerAutoShow = false
                hideController()

                this.player = player
            }
        })
}

@Composable
fun VideoContent(mediaControl: MediaActionControl) {

    val context = LocalContext.current

    // A new listener object is built on each recomposition, but DisposableEffect(Unit) captures
    // only the first one, so that same instance is added and later removed.
    val playerListener = object : Player.Listener {
        override fun onIsLoadingChanged(isLoading: Boolean) {}

        // Mirrors every change in the player's playing state into mediaControl, including pauses
        // the player makes on its own.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                mediaControl.play()
            } else {
                mediaControl.pause()
            }
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    mediaControl.markIdle()
                }

                Player.STATE_BUFFERING -> {
                    mediaControl.markBuffering()
                }

                // READY is reached after prepare and after a seek finishes, so applySeek runs at
                // both points.
                Player.STATE_READY -> {
                    mediaControl.applySeek()
                }

                Player.STATE_ENDED -> {
                    mediaControl.stop()
                }
            }
            super.onPlaybackStateChanged(playbackState)
        }
    }

    // remember keeps a single player across recompositions; it is built on first composition only.
    val player = remember { ExoPlayer.Builder(context).build() }

    PlayerViewContent(player)

    // Keyed on Unit, so the attach runs once on entering the composition and the matching cleanup
    // runs once on leaving.
    DisposableEffect(Unit) {
        player.addListener(playerListener)
        MediaPlayerManager.attach(player)
        onDispose {
            mediaControl.emitReset()
            player.removeListener(playerListener)
            MediaPlayerManager.detach(player)
        }
    }

    val scope = rememberCoroutineScope()
    // Actions are applied one at a time in emission order, and collection is cancelled when the
    // composable leaves the composition.
    LaunchedEffect(Unit) {
        mediaControl.events.collect { mediaEvent ->
            applyMediaAction(
                playerControl = player,
                mediaAction = mediaEvent,
                onPlayingCallback = { mediaControl.updateProgress(it) },
                onCheckDurationCallback = { mediaControl.setDuration(it) },
                onIntervalPauseCallback = { mediaControl.emitReset() },
            )
        }
    }
}


fun applyMediaAction(
    playerControl: ExoPlayer,
    mediaAction: MediaAction,
    onPlayingCallback: (Long) -> Unit,
    onCheckDurationCallback: (Long) -> Unit,
    onIntervalPauseCallback: () -> Unit
) {
    when (mediaAction) {

       is LoadAction -> {

            val cache = MediaPlayerManager.cache()

            // Reads go through MediaPlayerManager's cache, and bytes missing from the cache are
            // fetched through its upstream factory.
            val factory = CacheDataSource.Factory()
                .setCache(MediaPlayerManager.cache())
                .setUpstreamDataSourceFactory(MediaPlayerManager.upstreamFactory())

            val source = ProgressiveMediaSource.Factory(factory)
                .createMediaSource(
                    MediaItem.fromUri(mediaAction.mediaUri)
                )

            cache.getCachedLength(
                mediaAction.mediaUri,
                0,
                -1
            )

            // setMediaSource replaces the current item, and prepare starts loading, so the
            // listener then sees BUFFERING followed by READY.
            playerControl.setMediaSource(source)
            playerControl.prepare()


        }

        is SeekAction -> {

            val timestamp = playerControl.currentPosition

            val duration = playerControl.duration

            // A negative seekPosition means the current position, and a negative targetTime means
            // the duration. For example, with both negative, a position of 9 900 and a duration of
            // 10 000 give a gap of 100, so playback seeks to 0; a position of 5 000 seeks to 5
            // 000.
            val seekTimestamp =
                (if (mediaAction.seekPosition >= 0L) mediaAction.seekPosition else timestamp)

            val targetTimestamp =
                (if (mediaAction.targetTime >= 0L) mediaAction.targetTime else duration)

            val position = abs(seekTimestamp - targetTimestamp)

            // A start point within 200 ms of the target restarts from the beginning
            playerControl.seekTo(
                if (position < 200L) {
                    0L
                } else {
                    seekTimestamp
                }
            )
            playerControl.play()
            // The duration is reported after every action, so mediaControl always holds the
            // player's latest value.
            onCheckDurationCallback.invoke(playerControl.duration)
        }

        is PauseAction -> {
            if (playerControl.isPlaying) playerControl.pause()
            onCheckDurationCallback.invoke(playerControl.duration)
        }

        is IntervalAction -> {

            // While paused, every interval tick ends in the interval-pause callback instead of a
            // progress update.
            if (playerControl.isPlaying.not()) {
                onCheckDurationCallback.invoke(playerControl.duration)
                onIntervalPauseCallback.invoke()
            } else {

                val intervalTimestamp = mediaAction.intervalPosition

                val playTimestamp = playerControl.currentPosition

                onCheckDurationCallback.invoke(playerControl.duration)

                // An intervalPosition of 0 or below never triggers. With 30 000, a position of 31
                // 000 fires the pause callback, while 29 000 reports progress 29 000.
                if (intervalTimestamp in 1..playTimestamp) {
                    onIntervalPauseCallback.invoke()
                } else {
                    onPlayingCallback.invoke(playTimestamp)
                }
            }
        }

        is SeekToAction -> {

            // Pausing first leaves the player paused at the new position, whereas SeekAction
            // resumes playback.
            if (playerControl.isPlaying) playerControl.pause()

            playerControl.seekTo(mediaAction.position)

            onCheckDurationCallback.invoke(playerControl.duration)
        }

        is VolumeAction -> {

            // ExoPlayer volume is a float gain where 0 is silent and 1 is full.
            playerControl.volume = mediaAction.volume

            onCheckDurationCallback.invoke(playerControl.duration)
        }
    }
}
