/*
 * A video view that owns an ExoPlayer, prepares a progressive source from a path string and
 * forwards play, pause, completion, error and progress events to one PlayerHost.Listener. The
 * player is released when the view is detached and a new one is built when it is attached again;
 * the saved mute flag and path are reapplied to that new player. While playback runs, a
 * CoroutinesTask polls position every 200 ms and reports a percent. Each new source stops the
 * current one, ends the polling loop and clears the cached duration.
 */
package co.torvalix.lib.common.media.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import co.torvalix.lib.common.v2.runAction
import co.torvalix.lib.common.v2.assist.CoroutinesTask

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import unnamed.PlayerHost

class CustomVideo : StyledPlayerView {

    /**
     * Replaced by a new instance after each detach and reattach, so an old reference points to a
     * released player.
     */
    lateinit var player: ExoPlayer

    private var muted = false

    private var actionListener: PlayerHost.Listener? = null

    private var progressTask: CoroutinesTask? = null

    private var duration = 0L

    private var released = false

    // The last source set, prepared again on the player built when the view is attached again.
    private var mediaPath = ""

    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // keep the playback controller hidden
        controllerAutoShow = false
        controllerHideOnTouch = false
        controllerShowTimeoutMs = 0
        initPlayer()
    }

    /**
     * Called from the constructor and again after release; it also binds the new player to this
     * view.
     */
    private fun initPlayer() {
        player = ExoPlayer.Builder(context).build()
        player.run {
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        actionListener?.onPlayComplete()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    actionListener?.onError("media err what:${error.errorCode} extra:${error.cause}")
                }
            })

            addAnalyticsListener(object : AnalyticsListener {
                override fun onPositionDiscontinuity(
                    eventTime: AnalyticsListener.EventTime, reason: Int
                ) {
                    if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                        val currentPosition = player.currentPosition
                        val totalDuration = player.duration
                        // For example, 3000 ms of 12000 ms gives 25.
                        val percent = (currentPosition * 100f / totalDuration).toInt()
                        actionListener?.onProgress(percent, currentPosition, totalDuration)
                    }
                }

            })
        }
        setPlayer(player)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a detach sets this flag, so the first attach keeps the player built by the
        // constructor.
        if (released) {
            released = false
            initPlayer()
            setMuted(muted)
            // The source is prepared but not started; playback waits for playVideo.
            if (mediaPath.isNotEmpty()) setMediaUri(mediaPath)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelled before release so that no pending tick reads the released player.
        cancelProgressTask()
        player.release()
        released = true
    }

    fun setMediaUri(path: String) {
        // Saved before runAction so that a later reattach uses this path.
        mediaPath = path
        runAction({
            if (player.isPlaying) {
                player.stop()
            }
            cancelProgressTask()
            // Cleared so that the progress loop reads the new source's duration instead of the old
            // one's.
            duration = 0L
            val dataSourceFactory = DefaultDataSourceFactory(context)
            val mediaItem = MediaItem.fromUri(Uri.parse(path))
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            player.apply {
                prepare(mediaSource)
            }
        })
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
        player.volume = if (muted) 0f else 1f
    }

    fun setOnActionListener(listener: PlayerHost.Listener?) {
        actionListener = listener
    }

    fun pauseVideo() {
        runAction({
            if (player.isPlaying) {
                player.playWhenReady = false
                actionListener?.onPlayPause()
            }
        })
    }

    fun playVideo() {
        runAction({
            if (!player.isPlaying) {
                player.playWhenReady = true
                startProgressTask()
                actionListener?.onPlayStart()
            }
        })
    }

    // reports progress and reschedules itself every 200 ms while playing
    private fun startProgressTask() {
        // Created lazily; cancelProgressTask nulls it, so the next start makes a fresh task.
        progressTask ?: let {
            progressTask = CoroutinesTask()
        }
        // The loop ends once the player is neither playing nor buffering to play, and nothing is
        // rescheduled.
        if (!player.isPlaying &&
            !(player.playWhenReady && player.playbackState == Player.STATE_BUFFERING)
        ) {
            return
        }
        // Duration is read on ticks where the cached value is not yet known.
        if (duration <= 0L) {
            duration = player.duration
        }
        val currentPosition = player.currentPosition
        val percent =
            if (duration <= 0) 0 else (currentPosition * 100f / duration + 0.6f).toInt()
        actionListener?.onProgress(percent, currentPosition, duration)
        progressTask?.launchDelayRequest(200L) {
            startProgressTask()
        }
    }

    private fun cancelProgressTask() {
        progressTask?.cancel()
        progressTask = null
    }
}
