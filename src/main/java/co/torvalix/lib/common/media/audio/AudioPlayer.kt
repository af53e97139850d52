/*
 * Plays a time range of a local or http audio source with one MediaPlayer and reports start,
 * pause, progress, completion and errors to the listener. setMediaData resets or lazily creates
 * the player and sets its source. playRange then does one of three things: it starts at once, it
 * prepares synchronously for network sources, or it stores the range and prepares asynchronously
 * so onPrepared can apply it. seekTo both seeks and schedules a pause at the range end, while
 * startProgressTask reports progress every 200 ms. release drops the player, so the next source
 * builds a new one.
 */
package co.torvalix.lib.common.media.audio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.safeAction
import unnamed.PlayerHost

class AudioPlayer(
    var listener: PlayerHost.Listener?
) : PlayerHost.Player, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

    private var mediaPlayer: MediaPlayer? = null
    private var progressTask: CoroutinesTask? = null

    private var duration = 0L
    /**
     * Set by playRange and cleared by pause, and onPrepared starts playback only while it is true.
     */
    private var playRequested = false
    private var prepared = false
    /**
     * Chooses the playRange path before preparation: synchronous prepare for network sources,
     * asynchronous for local ones.
     */
    private var networked = false
    /**
     * -1 means no pending range, and seekTo ignores negative values; onPrepared resets both after
     * use.
     */
    private var pendingStart = -1L
    private var pendingEnd = -1L
    private var pauseTask: CoroutinesTask? = null

    private val logTag = "AudioPlayer"

    override fun getDuration(): Long {
        return duration
    }

    override fun pause() {
        safeAction(
            block = {
                if (isPlaying()) {
                    playRequested = false
                    mediaPlayer?.pause()
                    listener?.onPlayPause()
                }
            },
            error = {
                listener?.onError("media pause err -> $it")
            }
        )
    }

    fun resetClearData() {
        safeAction(
            block = {
                if (isPlaying()) {
                    // Pausing before reset makes the listener receive onPlayPause.
                    pause()
                }
                cancelProgressTask()
                mediaPlayer?.reset()
            }
        )
    }

    override fun prepare(
        context: Context,
        uri: String
    ) {
        // "https" also starts with "http", so it counts as a network source.
        if (uri.startsWith("http")) setNetAudio(context, uri) else setLocalAudio(context, uri)
    }

    override fun release() {
        cancelProgressTask()
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
    }

    fun setLocalAudio(
        context: Context,
        url: String
    ) {
        networked = false
        setMediaData(context, Uri.parse(url))
    }

    fun setNetAudio(
        context: Context,
        url: String
    ) {
        networked = true
        setMediaData(context, Uri.parse(url))
    }

    /**
     * Kept so setMediaData can reapply the volume after a reset or a new player.
     */
    private var muted = false
    override fun setMuted(mute: Boolean) {
        muted = mute
        val v = if (muted) {
            0f
        } else {
            1f
        }
        mediaPlayer?.setVolume(v, v)
    }

    override fun playRange(
        start: Long,
        end: Long
    ) {
        safeAction(
            block = {
                playRequested = true
                if (prepared) {
                    // The range is applied before start so playback begins at start; the progress
                    // loop is cancelled first so two loops never run.
                    seekTo(start, end)
                    cancelProgressTask()
                    mediaPlayer?.start()
                    startProgressTask()
                } else if (networked) {
                    mediaPlayer?.prepare()
                    seekTo(start, end)
                } else {
                    pendingStart = start
                    pendingEnd = end
                    mediaPlayer?.prepareAsync()
                }
                listener?.onPlayStart()
            },
            error = {
                listener?.onError("media play err -> $it")
            }
        )
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer?.currentPosition?.toLong() ?: 0
    }

    override fun setSpeed(speed: Float) {
        mediaPlayer?.run {
            val params = playbackParams
            params?.run {
                setSpeed(speed)
                mediaPlayer?.playbackParams = params
            }
        }
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // Completions reporting under 10 ms, or with a null player, are not forwarded.
        if ((mp?.duration ?: 0) < 10) {
            return
        }
        listener?.onPlayComplete()
    }

    override fun onError(
        mp: MediaPlayer?,
        what: Int,
        extra: Int
    ): Boolean {
        listener?.onError("media err what:$what extra:$extra")
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true
    }

    override fun onPrepared(mp: MediaPlayer?) {
        if (!playRequested) {
            return
        }
        prepared = true
        cancelProgressTask()
        seekTo(pendingStart, pendingEnd)
        pendingStart = -1L
        pendingEnd = -1L
        mp?.start()
        startProgressTask()
    }

    private fun seekTo(
        start: Long,
        end: Long
    ) {
        // A negative or reversed range skips both the seek and the pause timer, so playback runs
        // on from the current position.
        if (start < 0 || end < 0 || start > end) {
            return
        }
        mediaPlayer?.run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                seekTo(start.toInt())
            } else {
                seekTo(start, MediaPlayer.SEEK_CLOSEST)
            }
        }

        // The pause fires 50 ms past the range length, so start 1000 and end 3000 pause after 2050
        // ms. The previous timer is cancelled, so only the latest range pauses.
        val playTime = end - start + 50
        pauseTask?.cancel()
        pauseTask = CoroutinesTask()
        pauseTask?.launchDelayRequest(playTime) {
                pause()
            }
    }

    private fun setMediaData(
        context: Context,
        uri: Uri
    ) {
        safeAction(
            block = {
                if (isPlaying()) {
                    pause()
                }
                cancelProgressTask()
                mediaPlayer?.reset()
                duration = 0L
                if (mediaPlayer == null) {
                    // The prepared callback records the duration before onPrepared runs.
                    mediaPlayer = MediaPlayer().apply {
                        setOnPreparedListener { mp ->
                            this@AudioPlayer.duration = mp.duration.toLong()
                            onPrepared(mp)
                        }
                        setOnCompletionListener(this@AudioPlayer)
                        setOnErrorListener(this@AudioPlayer)
                    }
                }
                prepared = false
                mediaPlayer?.setDataSource(context, uri)
                setMuted(muted)
            },
            error = {
                listener?.onError("media data err -> $it")
            }
        )
    }

    private fun cancelProgressTask() {
        progressTask?.cancel()
        progressTask = null
    }

    private fun startProgressTask() {
        if (progressTask == null) {
            progressTask = CoroutinesTask()
        }
        if (mediaPlayer?.isPlaying != true) {
            return
        }
        if (duration == 0L) {
            duration = mediaPlayer?.duration?.toLong() ?: 0
        }
        val total = duration
        val progress = mediaPlayer?.currentPosition?.toLong() ?: 0
        // Progress 1234 of 5000 gives 24.68 plus 0.6, truncated to 25, and a zero total reports 0.
        val percent = if (total > 0) {
            (100f * progress / total + 0.6f).toInt()
        } else {
            0
        }
        listener?.onProgress(percent, progress, total)
        // The loop ends at the first call that finds the player not playing.
        progressTask?.launchDelayRequest(200L) {
            startProgressTask()
        }
    }
}
