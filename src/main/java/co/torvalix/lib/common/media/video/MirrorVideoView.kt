/*
 * Lays out a main video and an optional second, muted small video, each with a cover image taken
 * from its first frame, under one tap target that toggles playback. The view listens to events
 * from both videos, keeps them paused together, hides covers and the play button on start, and
 * forwards every event to one optional host listener. setMedia must be called before playVideos so
 * both players have a source.
 */
package co.torvalix.lib.common.media.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.safeRun
import co.torvalix.lib.common.v2.setVisibleOrGone
import unnamed.PlayerHost

class MirrorVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), PlayerHost.Listener {
    lateinit var mainVideo: CustomVideo
    lateinit var coverImage: ImageView
    lateinit var smallVideo: CustomVideo
    lateinit var smallCover: ImageView
    lateinit var playRoot: ImageView
    lateinit var playButton: ImageView

    /**
     * When false, every call on smallVideo is skipped and its views are hidden.
     */
    private var hasSmall = true
    private var playListener: PlayerHost.Listener? = null
    /**
     * Returns null for an empty URL; the retriever is released in finally even if reading the
     * frame throws.
     */
    fun getVideoThumb(url: String?): Bitmap? {
        if (TextUtils.isEmpty(url)) return null
        var bitmap: Bitmap? = null
        safeRun {
            val media = MediaMetadataRetriever()
            try {
                media.setDataSource(url)
                bitmap = media.getFrameAtTime(0)
            } finally {
                media.release()
            }
        }
        return bitmap
    }

    fun pauseVideos() {
        mainVideo.pauseVideo()
        if (hasSmall) smallVideo.pauseVideo()
    }

    fun playVideos() {
        // A play request while the main video runs does nothing, so neither video is started
        // again.
        if (isMainPlaying()) return
        mainVideo.playVideo()
        if (hasSmall) smallVideo.playVideo()
    }

    fun setMedia(uri: String, smallUri: String) {
        coverImage.setImageBitmap(getVideoThumb(uri))
        setVisibleOrGone(coverImage, true)
        mainVideo.setMediaUri(uri)

        // An empty smallUri hides the small video and its cover; its thumbnail call then returns
        // null, which clears the cover image.
        hasSmall = TextUtils.isEmpty(smallUri).not()
        smallCover.setImageBitmap(getVideoThumb(smallUri))
        setVisibleOrGone(smallCover, hasSmall)
        if (hasSmall) smallVideo.setMediaUri(smallUri)
        setVisibleOrGone(smallVideo, hasSmall)
    }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.l11_view_video_mirror, this)
        mainVideo = root.findViewById<CustomVideo>(R.id.view_video)!!
        mainVideo.setOnActionListener(this)
        // Only the main video is audible; the small one stays muted.
        mainVideo.setMuted(false)
        coverImage = root.findViewById<ImageView>(R.id.view_video_cover)!!
        smallVideo = root.findViewById<CustomVideo>(R.id.view_video_small)!!
        smallVideo.setOnActionListener(this)
        smallVideo.setMuted(true)
        smallCover = root.findViewById<ImageView>(R.id.view_video_small_cover)!!
        playRoot = root.findViewById<ImageView>(R.id.view_play_root)!!
        playButton = root.findViewById<ImageView>(R.id.view_play_start)!!
        playRoot.setOnClickListener { if (isMainPlaying()) pauseVideos() else playVideos() }
    }

    fun isMainPlaying(): Boolean = mainVideo.player.isPlaying

    override fun onPlayStart() {
        setVisibleOrGone(coverImage, false)
        setVisibleOrGone(smallCover, false)
        playButton.visibility = GONE
        playListener?.onPlayStart()
    }

    /**
     * Both videos report here, so a pause from either one pauses the other and shows the play
     * button.
     */
    override fun onPlayPause() {
        playButton.visibility = VISIBLE
        mainVideo.pauseVideo()
        if (hasSmall) smallVideo.pauseVideo()
        playListener?.onPlayPause()
    }

    override fun onPlayComplete() {
        playButton.visibility = VISIBLE
        mainVideo.pauseVideo()
        if (hasSmall) smallVideo.pauseVideo()
        playListener?.onPlayComplete()
    }

    /**
     * Progress from the main and small videos is forwarded alike, with no way to tell which one
     * sent it.
     */
    override fun onProgress(percent: Int, position: Long, total: Long) {
        playListener?.onProgress(percent, position, total)
    }

    override fun onError(errText: String) {
        playListener?.onError(errText)
    }

    fun setOnPlayListener(listener: PlayerHost.Listener?) {
        playListener = listener
    }
}
