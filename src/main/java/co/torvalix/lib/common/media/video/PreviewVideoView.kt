/*
 * Wraps a PlayerVideoView inflated from a layout, adds a click mask and a lock, and can cut a clip
 * from the loaded video. Player callbacks pass through this view to one optional PlayListener.
 * Mask clicks pause playback or ask the listener to start it. setVideoData must come before
 * clipVideo, since the clip is cut from the stored URI.
 */
package co.torvalix.lib.common.media.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import co.torvalix.lib.common.media.util.MediaEncodeUtil
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask

import unnamed.PlayerHost

class PreviewVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), PlayerHost.Listener {

    /**
     * Stays empty until setVideoData runs, and clipVideo reads it as the source.
     */
    private var videoUri = ""
    private var playListener: PlayListener? = null

    private var locked = false
    fun setLocked(newLock: Boolean) {
        this.locked = newLock
        // Locking also clears the player's icon flag; unlocking leaves that flag unchanged.
        if (newLock) playerView.setIconFlag(false)
    }

    private lateinit var playerView: PlayerVideoView
    private fun onMaskClick(view: View) {
        if (!locked) {
            // The view never starts playback here; the listener decides how to honour the request.
            if (isPlaying()) pause()
            else playListener?.onPlayRequest()
        }
    }

    /***裁剪视频****/
    fun clipVideo(outPath: String, start: Long, end: Long) {
        playListener?.onClipStart()
        // The third argument is a length, not an end point: start 2000 and end 5000 give 3000.
        val encodeLine = MediaEncodeUtil.buildCutCommand(
            videoUri, outPath, start, end - start,
            1080, 1080, false
        )
        // The command runs in the first lambda; its Boolean result reaches the listener, and the
        // failure lambda reports false.
        CoroutinesTask().launchAsyncRequest({
            MediaEncodeUtil.runCommandSync(encodeLine)
        }, {
            playListener?.onClipFinished(it)
        }, {
            playListener?.onClipFinished(false)
        })
    }

    fun setVideoData(uri: String) {
        videoUri = uri
        playerView.setCacheVideoData(uri)
        playerView.setResizeMode(true)
    }

    fun isPlaying() = playerView.isPlaying()

    fun pause() {
        playerView.pausePlayback()
    }

    fun updateProgress(start: Long, end: Long) {
        // While locked, range updates are ignored, so playback stays where it is.
        if (locked) return
        playerView.seekAndPlay(start, end)
    }

    fun seekTo(position: Long) {
        playerView.seekToPosition(position)
    }

    fun release() {
        playerView.release()
    }

    fun setOnPlayListener(listener: PlayListener?) {
        playListener = listener
    }

    override fun onPlayStart() {
        playListener?.onPlayStart()
    }

    override fun onPlayPause() {
        playListener?.onPlayPause()
    }

    override fun onProgress(progress: Int, position: Long, duration: Long) {
        playListener?.onProgress(progress, position, duration)
    }

    override fun onPlayComplete() {
        playListener?.onPlayComplete()
    }

    override fun onError(errText: String) {
        playListener?.onError(errText)
    }

    /**
     * Only onPlayStart, onPlayComplete and onError have empty defaults; subclasses must handle
     * clipping, play requests, pause and progress.
     */
    abstract class PlayListener : PlayerHost.Listener {
        abstract fun onClipStart()
        abstract fun onPlayRequest()
        abstract fun onClipFinished(success: Boolean)

        override fun onPlayStart() {}

        abstract override fun onPlayPause()

        abstract override fun onProgress(progress: Int, position: Long, duration: Long)

        override fun onPlayComplete() {}

        override fun onError(errText: String) {}
    }

    init {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.l11_view_video_preview, this)
        playerView = contentView.findViewById<PlayerVideoView>(R.id.view_video_preview)!!
        // Without this registration the forwarding overrides above would never be called.
        playerView.setOnPlayListener(this)
        contentView.findViewById<ImageView>(R.id.view_video_mask)!!.setOnClickListener {
            onMaskClick(it)
        }
    }
}
