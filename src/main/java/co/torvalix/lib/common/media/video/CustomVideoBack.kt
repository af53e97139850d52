/*
 * A VideoView that registers itself as its own prepared, completion and error listener and relays
 * playback events to one optional PlayerHost.Listener. playVideo restarts from the start and
 * begins a progress poll that reschedules itself every 200ms while playing. setMediaUri pauses,
 * stops the poll and clears the cached duration before loading a new path. The muted flag is
 * applied as player volume when the media is prepared and again when it completes.
 */
package co.torvalix.lib.common.media.video

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.safeRun
import unnamed.PlayerHost

class CustomVideoBack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VideoView(context, attrs, defStyle), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {
    private var muted: Boolean = false//是否静音

    private var actionListener: PlayerHost.Listener? = null

    private var progressTask: CoroutinesTask? = null
    /**
     * Cached length in milliseconds; 0 means not yet known for the current source.
     */
    private var duration: Long = 0L
    private fun cancelProgressTask() {
        progressTask?.cancel()
        progressTask = null
    }

    // 播放中每200ms回调一次播放进度
    private fun updateProgress() {
        if (progressTask == null) {
            progressTask = CoroutinesTask()
        }
        // Returning here without rescheduling ends the poll chain once playback stops.
        if (!this.isPlaying) {
            return
        }
        // Read until known (above 0) and cached, so later ticks reuse it.
        if (duration <= 0L) {
            duration = (getDuration().toLong())
        }
        val current = (this.currentPosition.toLong())
        // Adding 0.6 before truncating rounds up fractions of 0.4 or more, e.g. 1994 of 10000 ms
        // gives 19.94+0.6 = 20.54, so 20; a duration of 0 or less gives 0.
        var percent = if (duration <= 0) 0 else (current * 100.0f / duration + 0.6f).toInt()
        actionListener?.onProgress(percent, current, duration)
        progressTask?.launchDelayRequest(200L) { updateProgress() }
    }

    // 播放结束
    override fun onCompletion(mp: MediaPlayer?) {
        val volume = if (muted) 0.0f else 1.0f
        mp?.setVolume(volume, volume)
        actionListener?.onPlayComplete()
    }

    // 准备播放
    override fun onPrepared(mp: MediaPlayer?) {
        val volume = if (muted) 0.0f else 1.0f
        mp?.setVolume(volume, volume)
    }

    fun setMediaUri(path: String) {
        safeRun {
            if (isPlaying) pauseVideo()
            cancelProgressTask()
            // Cleared so the next tick reads the new source's length instead of the old one.
            duration = 0L
            setVideoPath(path)
        }
    }

    fun playVideo() {
        safeRun {
            if (isPlaying.not()) {
                // Because of this seek, calling this after a pause restarts from the beginning
                // rather than resuming.
                seekTo(0)
                start()
                updateProgress()
                actionListener?.onPlayStart()
            }
        }
    }

    fun pauseVideo() {
        safeRun {
            if (isPlaying) {
                super.pause()
                actionListener?.onPlayPause()
            }
        }
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        actionListener?.onError("media err what:${what} extra:${extra}")
        // True marks the error as handled, so the VideoView neither shows its own error dialog nor
        // goes on to call the completion listener.
        return true
    }

    fun setOnActionListener(listener: PlayerHost.Listener?) {
        actionListener = listener
    }

    init {
        setOnPreparedListener(this)
        setOnCompletionListener(this)
        setOnErrorListener(this)
    }
}
