/*
 * Drives a dialog's media area for a single audio or video item. bindMedia stores the data,
 * recreates the audio player and builds the views through updateMediaView, which picks the item's
 * URI and starts or holds playback according to autoPlayFlag. Play, pause, speed, range and mute
 * requests branch on mediaType: audio goes to the PlayerHost.Player and video goes to
 * binding.playerVideo. Playback events come back through the PlayerHost.Listener overrides, which
 * update the play button, progress bar, wave and loading views and pass the events on to an
 * optional PlaybackCallback. onAttach and onDetach control whether playback may start, and
 * bindMedia must run before any path that reads mediaData.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.updateLayoutParams
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.databinding.M12IncludeDialogMediaPlayerBinding
import co.torvalix.lib.common.v2.runAction
import co.torvalix.lib.common.v2.util.PictureUtil
import unnamed.AppUrls
import unnamed.ChunkedLogger
import unnamed.MediaFiles
import unnamed.PlayerHost
import unnamed.UiUtils
import unnamed.VolumeManager

class DialogMediaPlayerAction(private val binding: M12IncludeDialogMediaPlayerBinding) :
    PlayerHost.Listener {
    private val logTag = "DialogMediaPlayerAction"
    /**
     * Created on the first loading display and reused for every later one; it is cancelled when
     * loading is hidden.
     */
    private var loadingAnimation: TranslateAnimation? = null

    /**
     * Replaced on each bindMedia; only the audio branches use it, while video goes through
     * binding.playerVideo.
     */
    private var mPlayer: PlayerHost.Player? = null


    /**
     * Set by onAttach and onDetach; while false, updatePlayStatus refuses to start playback and
     * onProgress pauses instead of updating.
     */
    private var attached = false
    /**
     * Starts true and is cleared once a video source is set, after which the thumbnail-size
     * callback in updateMediaView stops adjusting the height.
     */
    private var resizeEnabled = true
    /**
     * ORed with VolumeManager.muted in checkMediaMuteStatus, so true mutes this player whatever
     * the shared flag says.
     */
    private var forceMute = false
    /**
     * Becomes true on the first bindMedia and guards updatePlayStatus, setPlaySpeed,
     * checkMediaMuteStatus and getMediaDuration against reading mediaData before it is set.
     */
    private var dataLoaded = false
    /**
     * Stored by setViewSize and read only when updateMediaView derives an automatic height from
     * the width.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    // mediaType: 1 is audio, 2 is video
    private lateinit var mediaData: LocalDialogMediaData
    private var callback: PlaybackCallback? = null
    /**
     * Set true on every progress tick and false on pause or completion; setPlaySpeed reads it to
     * decide whether to pause and resume around a speed change.
     */
    private var playing = false


    /**
     * Cleared at the start of each updateMediaView, then set to the chosen audio or video URI; it
     * stays empty for other media types.
     */
    private var currentUri: String = ""
    /**
     * Kept across binds and applied to each new video source in updateMediaView.
     */
    private var playSpeed = 1f

    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.iv_media_audio_mute -> {
                toggleMute()
            }

            R.id.iv_audio_start, R.id.audio_wave_view -> {
                // The new state is the opposite of the player's isPlaying; with no player this
                // counts as not playing, so the tap requests playback.
                if (mediaData.mediaType == 1 && playEnabled) {
                    updatePlayStatus(!(mPlayer?.isPlaying() ?: false))
                }
            }
        }
    }

    /**
     * Registered only between onAttach and onDetach.
     */
    private val volumeObserver = object : VolumeManager.VolumeListener() {
        override fun onVolumeChange(index: Int) {
            runAction {
                // Any index of 0 or below mutes, and any positive index unmutes; for example,
                // index 3 sets muted to false.
                val shouldMute = index <= 0
                VolumeManager.muted = shouldMute
            }
        }

        override fun onMuteChanged(mute: Boolean) {
            // The mute icon is selected when sound is on, so it shows the inverse of the mute
            // flag.
            binding.ivMediaAudioMute.isSelected = !mute
            checkMediaMuteStatus()
        }
    }


    /**
     * Playback is paused before the listener is removed, and attached is cleared first so the
     * pause cannot be followed by a restart.
     */
    fun onDetach() {
        attached = false
        updatePlayStatus(false)
        VolumeManager.removeListener(volumeObserver)
    }

    fun onAttach() {
        attached = true
        VolumeManager.addListener(volumeObserver)
    }

    /**
     * Requires a later onAttach for any playback to start, since an autoplay request made while
     * detached is ignored.
     */
    fun bindMedia(mediaData: LocalDialogMediaData) {
        this.mediaData = mediaData
        dataLoaded = true
        playing = false
        binding.playerVideo.setOnPlayListener(this)
        // Each bind releases the previous controller and creates a new one, and playing is reset
        // because no progress has been seen for the new media.
        mPlayer?.release()
        mPlayer = PlayerHost.create(this)
        updateMediaView()
    }

    /**
     * Only stores the size, so it must be called before bindMedia for the automatic height
     * calculations to use it.
     */
    fun setViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height

    }

    fun setExtendHeight(height: Int) {
        binding.viewExtendRoot.updateLayoutParams {
            this.height = height
        }
    }

    /**
     * The loading flag controls only the bar and its animation; the cover shows exactly when
     * coverUrl is non-empty, so the default argument also hides any video cover.
     */
    fun updateLoadingAndCover(
        loading: Boolean,
        coverUrl: String = "",
        bkgColor: String = ""
    ) {
        if (loading) {
            binding.groupLoading.visibility = View.VISIBLE
            if (loadingAnimation == null) {
                // Slides the indicator horizontally from 30% of its own width to the left to 90%
                // to the right, taking one second per pass and restarting from the left forever.
                loadingAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    -0.3f,  // fromXDelta
                    Animation.RELATIVE_TO_SELF,
                    0.9f, // toXDelta
                    Animation.RELATIVE_TO_SELF,
                    0f,  // fromYDelta
                    Animation.RELATIVE_TO_SELF,
                    0f
                ).apply {
                    duration = 1000L
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                }
            }
            binding.ivLoadingAnim.startAnimation(loadingAnimation)
        } else {
            loadingAnimation?.cancel()
            binding.groupLoading.visibility = View.INVISIBLE
        }
        if (TextUtils.isEmpty(coverUrl)) {
            binding.ivVideoCover.visibility = View.INVISIBLE
        } else {
            binding.ivVideoCover.visibility = View.VISIBLE
            PictureUtil.loadPicture(
                binding.ivVideoCover.context,
                binding.ivVideoCover,
                PictureUtil.createOption(coverUrl, 2).apply {
                    placeholderResId = R.drawable.l00_img_default_4
                    // The bkgColor string is turned into the placeholder bitmap shown while the
                    // cover loads.
                    placeholderBmp = UiUtils.decodeHexBitmap(bkgColor)
                }
            )
        }
    }

    /**
     * A pause is accepted whenever data is loaded, but a start also needs the view to be attached;
     * mute is rechecked before starting so playback begins in the current mute state.
     */
    fun updatePlayStatus(play: Boolean) {
        if (!dataLoaded) {
            return
        }
        if (play && !attached) {
            return
        }
        runAction {
            if (play) {
                checkMediaMuteStatus()
            }
            when (mediaData.mediaType) {
                1 -> {
                    if (play) {
                        mPlayer?.playRange()
                    } else {
                        // The play button is shown at once on an audio pause, without waiting for
                        // the onPlayPause event.
                        binding.ivAudioStart.visibility = View.VISIBLE
                        mPlayer?.pause()
                    }
                }

                2 -> {
                    if (play) {
                        binding.playerVideo.seekAndPlay()
                    } else {
                        binding.playerVideo.pausePlayback()
                    }
                }

            }
        }
    }

    /**
     * Every view is reset to hidden first, so rebinding from video to audio leaves no stale views;
     * a mediaType other than 1 or 2 leaves everything hidden.
     */
    fun updateMediaView() {

        binding.groupText.visibility = View.INVISIBLE
        binding.audioWaveView.visibility = View.INVISIBLE
        binding.ivAudioStart.visibility = View.INVISIBLE
        binding.groupVideo.visibility = View.INVISIBLE
        binding.pbProgress.progress = 0
        binding.pbProgress.visibility = View.INVISIBLE
        binding.groupLoading.visibility = View.INVISIBLE
        binding.ivMediaAudioMute.isSelected = !VolumeManager.muted
        binding.ivMediaAudioMute.visibility = View.GONE
        binding.ivMediaAudioMute.setOnClickListener(clickListener)
        currentUri = ""

        if (mediaData.mediaType == 1 || mediaData.mediaType == 2) {
            binding.pbProgress.visibility = if (mediaData.hideExtendFlag) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.ivMediaAudioMute.visibility = if (mediaData.hideMuteFlag) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // A non-empty localUri takes priority; otherwise a local file URL is built from the
            // item's hash.
            val hasLocalUrl = !TextUtils.isEmpty(mediaData.localUri)
            if (mediaData.mediaType == 1) {
                binding.audioWaveView.setOnClickListener(clickListener)
                binding.ivAudioStart.setOnClickListener(clickListener)
                binding.groupText.visibility = View.VISIBLE
                binding.audioWaveView.visibility = View.VISIBLE
                binding.ivAudioStart.visibility = View.VISIBLE
                binding.pbProgress.visibility = if (mediaData.hideExtendFlag) View.GONE else View.VISIBLE

                // The bars come from createWaveData and are random, not taken from the audio
                // content.
                binding.audioWaveView.setWaveData(createWaveData())
                binding.audioWaveView.setProgress(0)
                binding.rlTextCover.setUserCover(
                    mediaData.hash,
                    mediaData.userHash,
                    1, null, 0
                )
                currentUri = if (hasLocalUrl) {
                    mediaData.localUri
                } else {
                    val audioMediaName = MediaFiles.audioFileName(mediaData.hash)
                    AppUrls.getLocalFileUrl(audioMediaName)
                }
                mPlayer?.prepare(binding.root.context, currentUri)
                if (mediaData.autoHeightFlag) {
                    // Uses a 16:9 box: a width of 1080 gives 1080 * 9 / 16 = 607 after integer
                    // division.
                    setVideoHeight(viewWidth * 9 / 16)
                }
                updatePlayStatus(mediaData.autoPlayFlag)
                ChunkedLogger.error(
                    logTag,
                    "updateMediaLoadingStatus 8"
                )
                // The loading bar stays visible until the first progress tick hides it.
                updateLoadingAndCover(true)
            }

            if (mediaData.mediaType == 2) {
                binding.groupVideo.visibility = View.VISIBLE
                binding.pbProgress.visibility = if (mediaData.hideExtendFlag) View.GONE else View.VISIBLE
                val previewUrl = AppUrls.getThumbnailUrl(mediaData.hash)

                ChunkedLogger.error(
                    logTag,
                    "updateMediaLoadingStatus 5"
                )
                // The thumbnail acts as the cover with bkgColor as its placeholder; the first
                // progress tick that finds the cover visible hides it.
                updateLoadingAndCover(
                    true,
                    previewUrl,
                    mediaData.bkgColor
                )
                if (mediaData.autoHeightFlag) {
                    PictureUtil.loadNetPicture(binding.root.context, previewUrl) {
                        // Height over width of the loaded thumbnail; a 1280x720 thumbnail with a
                        // width of 1080 gives 0.5625 * 1080 = 607.
                        val ratio = it.height.toFloat() / it.width
                        if (resizeEnabled) {
                            setVideoHeight((viewWidth * ratio).toInt())
                        }
                    }
                }

                // Runs right away, setting source, resize mode, playWhenReady and speed before the
                // play request, and onLoadEnd fires only on this video path.
                val setPlayerVideoSource: (String) -> Unit = { playUri ->
                    currentUri = playUri
                    binding.playerVideo.setCacheVideoData(currentUri)
                    binding.playerVideo.setResizeMode(mediaData.centerCropFlag)
                    binding.playerVideo.setPlayWhenReady(mediaData.autoPlayFlag)
                    binding.playerVideo.setPlaybackSpeed(playSpeed)

                    resizeEnabled = false
                    if (mediaData.autoHeightFlag) {
                        setVideoHeight(binding.playerVideo.videoShowHeight)
                    }
                    updatePlayStatus(mediaData.autoPlayFlag)
                    callback?.onLoadEnd()
                }

                if (hasLocalUrl) {
                    setPlayerVideoSource(mediaData.localUri)
                } else {
                    val videoMediaName = MediaFiles.videoHighTrackName(mediaData.hash)
                    val videoUrl = AppUrls.getLocalFileUrl(videoMediaName)
                    setPlayerVideoSource(videoUrl)
                }
            }
        }
    }

    /**
     * Takes effect immediately through checkMediaMuteStatus, unless no media has been bound yet.
     */
    fun setForceMute(mute: Boolean) {
        forceMute = mute
        checkMediaMuteStatus()
    }

    /**
     * A call with the current speed does nothing; before the first bind the speed is only stored.
     * Otherwise media that was playing is paused, given the new speed and resumed, unless
     * ignorePlayFlag is set.
     */
    fun setPlaySpeed(speed: Float, ignorePlayFlag: Boolean = false) {
        if (playSpeed == speed) {
            return
        }
        playSpeed = speed
        if (!dataLoaded) {
            return
        }
        // Captured before the block so the resume decision uses the state at the moment of the
        // call.
        val playingStatus = playing
        runAction {
            if (!ignorePlayFlag && playingStatus) {
                updatePlayStatus(false)
            }
            when (mediaData.mediaType) {
                1 -> {
                    mPlayer?.setSpeed(playSpeed)
                }

                2 -> {
                    binding.playerVideo.setPlaybackSpeed(playSpeed)
                }
            }
            if (!ignorePlayFlag && playingStatus) {
                updatePlayStatus(true)
            }
        }
    }

    override fun onPlayComplete() {
        if (mediaData.mediaType == 1) {
            binding.ivAudioStart.visibility = View.VISIBLE
        }
        callback?.onPlayComplete()
        playing = false
    }

    /**
     * While detached a tick only pauses playback. Otherwise the bar shows the callback's seek
     * target in place of the raw progress: a target of 40 with progress 55 shows 40, while
     * onProgress still receives 55.
     */
    override fun onProgress(progress: Int, playedTime: Long, duration: Long) {
        if (!attached) {
            updatePlayStatus(false)
            return
        }
        playing = true
        callback?.onProgress(progress, playedTime, duration)
        val seekTarget = callback?.getSeekTarget(playedTime) ?: -1
        val showProgress = if (seekTarget != -1) seekTarget else progress
        // The mute icon is resynced on every tick so it follows mute changes made elsewhere.
        binding.ivMediaAudioMute.isSelected = !VolumeManager.muted
        binding.pbProgress.progress = showProgress
        when (mediaData.mediaType) {
            1 -> {
                // Only the first tick after a start or resume hides the play button and the
                // loading bar; onPlayPause and onPlayComplete make the button visible again.
                if (binding.ivAudioStart.visibility != View.GONE) {
                    binding.ivAudioStart.visibility = View.GONE
                    updateLoadingAndCover(false)
                }

                binding.audioWaveView.setProgress(showProgress)
            }

            2 -> {
                // Loading is cleared only while the cover is still visible, so only the first tick
                // does this work.
                if (binding.ivVideoCover.visibility == View.VISIBLE) {
                    updateLoadingAndCover(false)
                }
            }

            else -> {

            }
        }
    }

    override fun onError(errText: String) {
        callback?.onError(errText)
    }

    override fun onPlayPause() {
        if (mediaData.mediaType == 1) {
            binding.ivAudioStart.visibility = View.VISIBLE
        }
        callback?.onPlayPause()
        playing = false
    }

    override fun onPlayStart() {
        callback?.onPlayStart()
    }

    /**
     * Without a callback, playback is never blocked.
     */
    override fun isPlayBlocked(): Boolean {
        return callback?.isPlayBlocked() ?: false
    }

    /**
     * Does nothing before the first bind; forceMute mutes even when the shared flag is off.
     */
    fun checkMediaMuteStatus() {
        if (!dataLoaded) {
            return
        }
        runAction {
            val shouldMute = forceMute || VolumeManager.muted
            when (mediaData.mediaType) {
                1 -> {
                    mPlayer?.setMuted(shouldMute)
                }

                2 -> {
                    binding.playerVideo.setMuted(shouldMute)
                }
            }
        }
    }

    /**
     * Returns -1 before any bind, for a mediaType other than 1 or 2, or when no audio player
     * exists.
     */
    fun getMediaDuration(): Long {
        if (!dataLoaded) {
            return -1L
        }
        return when (mediaData.mediaType) {
            1 -> {
                mPlayer?.getDuration() ?: -1L
            }

            2 -> {
                binding.playerVideo.getVideoDuration()
            }

            else -> {
                -1L
            }
        }
    }

    /**
     * Releases both the audio controller and the video view, whatever the media type.
     */
    fun release() {
        mPlayer?.release()
        binding.playerVideo.release()
    }

    private fun setVideoHeight(height: Int) {}
    fun pausePlayback() {
        updatePlayStatus(false)
    }

    /** Whether a tap on the audio control toggles playback (off while the host plays a range itself). */
    private var playEnabled = true

    /**
     * Read by the click listener, so setting it to false stops taps on the audio button and wave
     * from toggling playback.
     */
    fun setPlayEnabled(enabled: Boolean) {
        playEnabled = enabled
    }

    /**
     * Unlike updatePlayStatus, this does not check attached or dataLoaded; it applies mute,
     * pauses, then plays from startMs to endMs.
     */
    fun playRange(startMs: Long, endMs: Long) {
        runAction {
            checkMediaMuteStatus()
            when (mediaData.mediaType) {
                1 -> {
                    mPlayer?.pause()
                    mPlayer?.playRange(startMs, endMs)
                }

                2 -> {
                    binding.playerVideo.pausePlayback()
                    binding.playerVideo.seekAndPlay(startMs, endMs)
                }

            }
        }
    }

    fun setCallback(callback: PlaybackCallback?) {
        this.callback = callback
    }

    /**
     * Overrides hideExtendFlag until the next updateMediaView resets the bar.
     */
    fun showProgress() {
        binding.pbProgress.visibility = View.VISIBLE
    }

    fun getCurrentUri(): String {
        return currentUri
    }

    fun hideProgress() {
        binding.pbProgress.visibility = View.GONE
    }

    /**
     * Flips the shared flag and marks the icon selected when sound turns on; for example, muted
     * true becomes false and the icon becomes selected.
     */
    private fun toggleMute() {
        runAction {
            val isCurMute = VolumeManager.muted
            VolumeManager.muted = !isCurMute
            binding.ivMediaAudioMute.isSelected = isCurMute
        }

    }

    /**
     * Makes 100 values, each drawn uniformly from 0 to 255 inclusive, and a new set is made on
     * every bind.
     */
    private fun createWaveData(): ArrayList<Int> {
        val data = ArrayList<Int>()
        val min = 0
        val max = 255
        for (i in 0 until 100) {
            val value = (min..max).random()
            data.add(value)
        }
        return data
    }

    /**
     * Receives every playback event this class forwards, plus two hooks of its own: a seek target
     * for the progress display and a signal when the video source is ready.
     */
    abstract class PlaybackCallback : PlayerHost.Listener {

        /**
         * Returning -1 makes the bar show the real progress; any other value is shown instead.
         */
        open fun getSeekTarget(currentPosition: Long): Int {
            return -1
        }

        open fun onLoadEnd() {}
    }
}
