/*
 * Plays the audio or video attached to a dialog inside the views of an
 * M12IncludeDialogMediaBinding. setMediaData stores a LocalDialogMediaData, resets the views and
 * picks a URI. Media type 1 is prepared on a PlayerHost player over a wave view; type 2 loads into
 * the binding's videoView. This object registers itself as the PlayerHost.Listener, so playback
 * callbacks return here to update the bars, cover, loading animation and mute state before being
 * forwarded to an optional MediaPlayerListener. setMediaData must run before most calls because
 * mMediaData is lateinit, and markReady must run before play requests take effect.
 */
package co.torvalix.lib.common.v2.view.dialog

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.SeekBar
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.databinding.M12IncludeDialogMediaBinding
import co.torvalix.lib.common.v2.tryCatch
import co.torvalix.lib.common.v2.util.PictureUtil
import unnamed.ChunkedLogger
import unnamed.MediaFiles
import unnamed.AppUrls
import unnamed.VolumeManager
import unnamed.PlayerHost
import unnamed.UiUtils

class DialogMediaPlayer(
    private val mBinding: M12IncludeDialogMediaBinding
) : PlayerHost.Listener {
    /**
     * Set only by setMediaData; getPosition, onPlayPause, onProgress and onPlayComplete read it
     * without a hasMedia check, so they fail if setMediaData has not run.
     */
    private lateinit var mMediaData: LocalDialogMediaData
    /**
     * Updated both by our own play/pause requests and by player callbacks; togglePlay flips
     * whatever value it holds.
     */
    private var playing: Boolean = false
    /**
     * Until markReady sets this, updateMediaStatus drops play requests but still carries out
     * pauses; nothing here sets it back to false.
     */
    private var ready: Boolean = false
    /**
     * True from setMediaData until resetMedia; while false, status, mute, duration and speed calls
     * return early.
     */
    private var hasMedia: Boolean = false
    /**
     * Start position handed to listener.onMediaReady on each load, then cleared. Example:
     * setStartPosition(5000) then setMediaData reports 5000 and leaves this at 0.
     */
    var savedPosition: Long = 0L
    /**
     * Combined with the global VolumeManager.muted by OR in checkMuteStatus, so either one mutes.
     */
    private var forceMute: Boolean = false
    /**
     * True after each fresh load until the first onProgress; while true, a video play request
     * starts from 0 instead of resuming.
     */
    private var firstFrame = true
    /**
     * Built on first use by showLoading and reused for later loads.
     */
    private var loadingAnimation: TranslateAnimation? = null


    fun markReady(){
        ready = true
    }

    private var player: PlayerHost.Player? = null
    private var listener: MediaPlayerListener? = null
    /**
     * When showProgress is true, a pause shows the seek bar if this is false, or the thin bar if
     * it is true.
     */
    var hideProgress = false
    /**
     * False keeps both progress bars invisible on pause and on progress.
     */
    var showProgress = true
    private val tag = "DialogMediaPlayer"
    private var playSpeed = 1.0f
    /**
     * Cleared to "" by every updateMediaView and set again only for media types 1 and 2.
     */
    var currentUri = ""


    init {
        mBinding.ivMediaAudioMute.setOnClickListener { invertMuteStatus() }
        mBinding.ivMediaMask.setOnClickListener { listener?.onMaskClick() }

        mBinding.sbMidmBigProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // onProgress sets this bar's progress from code, so only user drags may be
                // forwarded as seeks.
                if (!fromUser) return
                listener?.onSeek(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }


    /**
     * Always pauses and releases the current player first. With resized true it stops there and
     * does not reload the views. Otherwise it releases the video view, registers this object as
     * its play listener, creates the player only once and reuses it across calls, then rebuilds
     * the views from the new data.
     */
    fun setMediaData(data: LocalDialogMediaData, resized: Boolean) {
        this.mMediaData = data
        hasMedia = true

        // 先暂停播放
        player?.pause()
        player?.release()
        if (!resized) {
            // 销毁旧视频
            mBinding.videoView.release()
            // 创建播放器
            mBinding.videoView.setOnPlayListener(this)
            if (player == null) player = PlayerHost.create(this)
            firstFrame = true
            updateMediaView()
        }
    }

    /**
     * Hides every media view first, so an unknown media type returns with nothing shown and
     * currentUri empty.
     */
    private fun updateMediaView() {
        mBinding.audioWaveView.visibility = View.GONE
        mBinding.ivAudioStart.visibility = View.GONE
        mBinding.videoView.visibility = View.GONE
        mBinding.ivVideoCover.visibility = View.GONE
        mBinding.pbProgress.progress = 0
        mBinding.pbProgress.visibility = View.INVISIBLE
        mBinding.groupLoading.visibility = View.GONE
        // A selected mute icon means sound is on.
        mBinding.ivMediaAudioMute.isSelected = !VolumeManager.muted
        mBinding.ivMediaAudioMute.visibility = View.GONE
        currentUri = ""

        // 媒体类型：1 为音频，2 为视频
        if (!(mMediaData.mediaType == 1 || mMediaData.mediaType == 2)) {
            return
        }

        // 如果要求隐藏进度条
        mBinding.pbProgress.visibility = if (mMediaData.hideExtendFlag) View.INVISIBLE else View.VISIBLE
        // 如果要求隐藏静音按钮
        mBinding.ivMediaAudioMute.visibility = if (mMediaData.hideMuteFlag) View.GONE else View.VISIBLE
        // 优先从本地查询资源
        val useLocal = !TextUtils.isEmpty(mMediaData.localUri)

        // URI order: a non-empty localUri wins; otherwise readingMediaFlag selects the audio URL
        // for the hash, and without it the local file URL of the hash's audio file is used.
        if (mMediaData.mediaType == 1) {
            // 刷新UI
            mBinding.audioWaveView.visibility = View.VISIBLE
            mBinding.ivAudioStart.visibility = View.VISIBLE
            // 设置波形图，进度条
            mBinding.audioWaveView.setWaveData(createWaveData())
            mBinding.audioWaveView.setProgress(0)
            // 切换默认头像
            mBinding.viewBackCover.setCover(mMediaData.userAvatarPath, 1, null, 0)
            // 加载音频文件
            currentUri = if (useLocal) mMediaData.localUri
            else if (mMediaData.readingMediaFlag) AppUrls.getAudioUrl(mMediaData.hash)
            else AppUrls.getLocalFileUrl(MediaFiles.audioFileName(mMediaData.hash))
            player?.prepare(mBinding.root.context, currentUri)
            // An empty cover path makes updateCover hide the cover image for audio.
            showLoading(true, "")

            // Audio reports savedPosition directly, and the video path does the same through
            // getCurrentPosition.
            listener?.onMediaReady(savedPosition)
            savedPosition = 0
        }

        if (mMediaData.mediaType == 2) {
            // 刷新UI
            mBinding.videoView.visibility = View.VISIBLE
            mBinding.ivVideoCover.visibility = View.VISIBLE
            // Reads savedPosition through getCurrentPosition before setCurrentPosition(0) clears
            // it, so the listener gets the start time before it is reset.
            val loadVideo = { vxtPath: String ->
                mBinding.videoView.setResizeMode(true)
                mBinding.videoView.setCacheVideoData(vxtPath)
                mBinding.videoView.setPlaybackSpeed(playSpeed)
                listener?.onMediaReady(getCurrentPosition())
                setCurrentPosition(0)
            }
            // 显示加载中及封面
            if (mMediaData.readingMediaFlag) {
                // A shared-file cover URL is used when coverPath is set; otherwise the image URL
                // of the hash is used.
                val cover = if (!TextUtils.isEmpty(mMediaData.coverPath)) AppUrls.getSharedFileUrl(mMediaData.coverPath)
                else AppUrls.getImageUrl(mMediaData.hash)
                showLoading(true, cover)
            } else {
                showLoading(true, AppUrls.getThumbnailUrl(mMediaData.hash))
            }
            // Same precedence as audio: a non-empty localUri first, then the high-quality media
            // URL when readingMediaFlag is set, else the local URL of the high track.
            currentUri = if (useLocal) mMediaData.localUri
            else if (mMediaData.readingMediaFlag) AppUrls.getMediaFileUrl(MediaFiles.videoHighFileName(mMediaData.hash))
            else AppUrls.getLocalFileUrl(MediaFiles.videoHighTrackName(mMediaData.hash))
           // 加载视频
            loadVideo(currentUri)
        }
    }


    /**
     * The wave is 100 random values from 0 to 255, not taken from the audio, so each load draws a
     * different shape.
     */
    private fun createWaveData(): ArrayList<Int> {
        return ArrayList<Int>().apply { // 生成 100 个 0-255 的随机数
            for (i in 0 until 100) {
                add((0..255).random())
            }
        }
    }

    /**
     * Sets playing before calling the player, so the flag changes even when the call throws;
     * exceptions are only logged. Mute is reapplied first so a resumed stream honours the current
     * setting.
     */
    private fun updateMediaStatus(isPlay: Boolean) {
        if (!hasMedia) return
        if (isPlay && !ready) return
        playing = isPlay
        tryCatch(block = {
            checkMuteStatus()
            when (mMediaData.mediaType) {
                1 -> {
                    if (isPlay) {
                        player?.playRange()
                    } else {
                        mBinding.ivAudioStart.visibility = View.VISIBLE
                        player?.pause()
                    }
                }

                2 -> {
                    if (!isPlay) {
                        mBinding.videoView.pausePlayback()
                    } else if (!firstFrame) {
                        mBinding.videoView.seekAndPlay()
                    } else {
                        // Until the first progress tick, video playback starts from position 0.
                        mBinding.videoView.seekAndPlay(0)
                    }
                }
            }
        }, catchBlock = { e ->
            ChunkedLogger.error(tag, "e=${e.message}")
        })
    }

    /**
     * hideExtendFlag overrides isShow and always hides the loading group. updateCover runs in
     * every case, so passing "" also hides the cover.
     */
    private fun showLoading(isShow: Boolean, coverPath: String) {
        if (mMediaData.hideExtendFlag) {
            loadingAnimation?.cancel()
            mBinding.groupLoading.visibility = View.GONE
        } else if (isShow) {
            mBinding.groupLoading.visibility = View.VISIBLE
            if (loadingAnimation == null) {
                // Slides the loading bar from -30% to 90% of its own width each second and
                // restarts forever.
                loadingAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    -0.3f,
                    Animation.RELATIVE_TO_SELF,
                    0.9f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f
                ).apply {
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                }
            }
            mBinding.ivLoadingAnim.startAnimation(loadingAnimation)
        } else if (!isShow) {
            loadingAnimation?.cancel()
            mBinding.groupLoading.visibility = View.GONE
        }
        updateCover(coverPath)
    }

    fun updateCover(coverPath: String) {
        val useCover = !TextUtils.isEmpty(coverPath)
        mBinding.ivVideoCover.visibility = if (useCover) View.VISIBLE else View.GONE
        if (!useCover) return
        PictureUtil.createOption(coverPath, 2).apply {
            placeholderResId = R.drawable.l00_img_default_4
            // While the image loads, a bitmap built from the data's background colour is shown.
            placeholderBmp = UiUtils.decodeHexBitmap(mMediaData.bkgColor)
            PictureUtil.loadPicture(mBinding.ivVideoCover.context, mBinding.ivVideoCover, this)
        }
    }

    /**
     * Does nothing without media. Afterwards hasMedia is false, so status, mute and duration calls
     * become no-ops until the next setMediaData.
     */
    fun resetMedia() {
        if (!hasMedia) return
        tryCatch(block = {
            player?.release()
            mBinding.videoView.release()
        })
        hasMedia = false
    }

    override fun onPlayStart() {
        playing = true
        listener?.onPlayStart()
    }

    /**
     * Pausing audio brings the start icon back, and the progress bars switch by showProgress and
     * hideProgress.
     */
    override fun onPlayPause() {
        playing = false
        if (mMediaData.mediaType == 1) {
            mBinding.ivAudioStart.visibility = View.VISIBLE
        }
        listener?.onPlayPause()
        if (showProgress) {
            mBinding.sbMidmBigProgress.visibility = if (hideProgress) View.INVISIBLE else View.VISIBLE
            mBinding.pbProgress.visibility = if (hideProgress) View.VISIBLE else View.INVISIBLE
        } else {
            mBinding.sbMidmBigProgress.visibility = View.INVISIBLE
            mBinding.pbProgress.visibility = View.INVISIBLE
        }
    }

    /**
     * The first tick clears firstFrame. Mute is reapplied on every tick, so a change to the global
     * mute takes effect here.
     */
    override fun onProgress(progress: Int, currentPosition: Long, duration: Long) {
        firstFrame = false
        checkMuteStatus()
        listener?.onProgress(progress, currentPosition, duration)
        if (showProgress) {
            mBinding.sbMidmBigProgress.visibility = View.INVISIBLE
            mBinding.pbProgress.visibility = View.VISIBLE
        } else {
            mBinding.sbMidmBigProgress.visibility = View.INVISIBLE
            mBinding.pbProgress.visibility = View.INVISIBLE
        }
        mBinding.ivMediaAudioMute.isSelected = !VolumeManager.muted
        mBinding.pbProgress.progress = progress
        mBinding.sbMidmBigProgress.progress = progress
        when (mMediaData.mediaType) {
            1 -> {
                // The first tick while playing hides the audio start icon and the loading group.
                if (playing && mBinding.ivAudioStart.visibility == View.VISIBLE) {
                    mBinding.ivAudioStart.visibility = View.GONE
                    showLoading(false, "")
                }
                mBinding.audioWaveView.setProgress(progress)
            }

            2 -> {
                // While the cover is still visible, the first video tick hides loading and,
                // because the cover path is empty, the cover too.
                if (mBinding.ivVideoCover.visibility == View.VISIBLE) showLoading(false, "")
            }
        }
    }

    /**
     * With looping on, playback restarts through playMedia with default bounds, and the listener
     * is not told of completion.
     */
    override fun onPlayComplete() {
        playing = false
        // A looping player starts over instead of reporting the end.
        if (looping) {
            playMedia()
            return
        }
        if (mMediaData.mediaType == 1) {
            mBinding.ivAudioStart.visibility = View.VISIBLE
        }
        listener?.onPlayComplete()
    }

    /** Whether playback starts over when it completes (setLooping). */
    private var looping = false

    fun setLooping(loop: Boolean) {
        looping = loop
    }

    override fun onError(errText: String) {
        listener?.onError(errText)
    }

    /**
     * Effective mute is forceMute OR VolumeManager.muted. Example: forceMute true with global
     * sound on still mutes this media.
     */
    private fun checkMuteStatus() {
        if (!hasMedia) return
        tryCatch(block = {
            val forceSettingMute = forceMute || VolumeManager.muted
            when (mMediaData.mediaType) {
                1 -> player?.setMuted(forceSettingMute)
                2 -> mBinding.videoView.setMuted(forceSettingMute)
            }
        })
    }

    fun setForceMute(forceMute: Boolean) {
        this.forceMute = forceMute
        checkMuteStatus()
    }

    fun togglePlay() {
        updateMediaStatus(!playing)
    }

    /**
     * Live position from the active player or video view; getCurrentPosition returns the saved
     * start position instead.
     */
    fun getPosition(): Long {
        return if (mMediaData.mediaType == 2) mBinding.videoView.getCurrentPosition()
        else player?.getCurrentPosition() ?: 0
    }
     /**
      * Returns the same field that setCurrentPosition and setStartPosition write, not the playback
      * position.
      */
     fun getCurrentPosition(): Long {
        return savedPosition
    }

    fun setCurrentPosition(time: Long) {
        savedPosition = time
    }

    fun setStartPosition(time: Long) {
        savedPosition = time
    }

    fun setListener(listener: MediaPlayerListener?) {
        this.listener = listener
    }

    /**
     * Returns -1 without media, for an unknown type, or when the audio player is null.
     */
    fun getDuration(): Long {
        if (!hasMedia) return -1
        return if (mMediaData.mediaType == 1) player?.getDuration() ?: -1
        else if (mMediaData.mediaType == 2) mBinding.videoView.getVideoDuration()
        else -1
    }

    fun isPlaying(): Boolean {
        return playing
    }


    /**
     * The -1 defaults are passed through to playRange and seekAndPlay. This bypasses the ready and
     * hasMedia checks and leaves playing to be updated by onPlayStart.
     */
    fun playMedia(start: Long = -1, end: Long = -1) {
        tryCatch(block = {
            checkMuteStatus()
            when (mMediaData.mediaType) {
                1 -> {
                    player?.pause()
                    player?.playRange(start, end)
                }

                2 -> {
                    mBinding.videoView.pausePlayback()
                    mBinding.videoView.seekAndPlay(start, end)
                }
            }
        })
    }

    /**
     * The speed is stored even without media, so the next video load applies it. When playing and
     * ignorePlayFlag is false, the media is paused, sped up and resumed.
     */
    fun setPlaySpeed(setSpeed: Float, ignorePlayFlag: Boolean = false) {
        if (playSpeed == setSpeed) return
        playSpeed = setSpeed
        if (!hasMedia) return
        // Captured before the pause, because updateMediaStatus(false) sets playing to false.
        val playingStatus = playing
        tryCatch(block = {
            // 如果处于播放中，先终止当前过程
            if (!ignorePlayFlag && playingStatus) updateMediaStatus(false)

            when (mMediaData.mediaType) {
                1 -> player?.setSpeed(playSpeed)
                2 -> mBinding.videoView.setPlaybackSpeed(playSpeed)
            }

            // 进行重播
            if (!ignorePlayFlag && playingStatus) updateMediaStatus(true)
        })
    }

    fun releaseVideo() {
        mBinding.videoView.release()
    }

    /**
     * Changes only the global flag and the icon; the player picks it up on the next
     * checkMuteStatus, run by progress ticks and play calls.
     */
    fun setMute(mute: Boolean) {
        tryCatch(block = {
            VolumeManager.muted = mute
            mBinding.ivMediaAudioMute.isSelected = !mute
        })
    }

    fun pause() {
        updateMediaStatus(false)
    }

    fun play() {
        updateMediaStatus(true)
    }

    fun invertMuteStatus() {
        tryCatch(block = {
            val mute = VolumeManager.muted
            setMute(!mute)
        })
    }

    /**
     * Receives the callbacks forwarded by DialogMediaPlayer plus mask clicks and user seeks; only
     * onMediaReady and onProgress must be implemented.
     */
    abstract class MediaPlayerListener : PlayerHost.Listener {
        open fun onMaskClick() {}
        open fun onSeek(progress: Int) {}
        abstract fun onMediaReady(startTime: Long)
        override fun onPlayStart() {}
        override fun onPlayPause() {}
        abstract override fun onProgress(progress: Int, currentPosition: Long, duration: Long)
        override fun onPlayComplete() {}
        override fun onError(errText: String) {}
    }
}
