/*
 * Wraps a PlayerHost.Player so one control can start or pause an audio file and report its state
 * through PlaybackListener. initAudioListener must run first. Progress callbacks are forwarded as
 * playing with a progress value. Completion and pause both go through pauseMedia, which reports
 * stopped with 0.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.content.Context
import co.torvalix.lib.common.v2.tryCatchFinally
import unnamed.PlayerHost

/**
 * 辅助弹框 音频播放
 */
class AudioMediaPlayer(private val listener: PlaybackListener?) {

    /**
     * Null until initAudioListener runs. Every call uses ?., so calls made before init touch no
     * player.
     */
    private var mediaPlayer: PlayerHost.Player? = null
    /**
     * Holds the last uri given to play, even when that call only paused.
     */
    var fileUri = ""
        private set

    /**
     * 初始化播放器
     */
    fun initAudioListener() {
        // This guard keeps a second init call from replacing the player and its listener.
        if (null != mediaPlayer) {
            return
        }
        // 播放监听
        val playListener = object : PlayerHost.Listener {
            override fun onPlayComplete() {
                pauseMedia()
            }

            override fun onProgress(progress: Int, current: Long, duration: Long) {
                tryCatchFinally { listener?.onPlaybackChanged(true, progress) }
            }

            override fun onPlayPause() {
                pauseMedia()
            }
        }
        // 创建播放器
        mediaPlayer = PlayerHost.create(playListener)
    }

    /**
     * 暂停播放并通知界面
     */
    fun pauseMedia() {
        // The player is paused only when it is playing, but the listener always gets (false, 0),
        // so a finished track also reports stopped.
        if (mediaPlayer?.isPlaying() == true) {
            mediaPlayer?.pause()
        }
        tryCatchFinally { listener?.onPlaybackChanged(false, 0) }
    }

    fun play(context: Context, fileUri: String) {
        this.fileUri = fileUri
        // This makes play a toggle. For example, play(a) followed by play(b) while a is playing
        // pauses a and stores b without starting it.
        if (mediaPlayer?.isPlaying() == true) {
            mediaPlayer?.pause()
            listener?.onPlaybackChanged(false, 0)
        } else {
            mediaPlayer?.prepare(context, fileUri)
            // Sends -1 before start(), ahead of any progress value from onProgress.
            listener?.onPlaybackChanged(true, -1)
            mediaPlayer?.playRange()
        }
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying() == true
    }

    /**
     * which is -1 when playback starts, the progress value while playing, and 0 when stopped.
     */
    interface PlaybackListener {
        fun onPlaybackChanged(playing: Boolean, which: Int)
    }
}
