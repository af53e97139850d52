/*
 * Lets the user pick a time range of a local video, then returns the trimmed MP4 and a WAV audio
 * track taken from it. The request arrives in the intent, and the video's duration comes from
 * MediaEncodeUtil. The widths of two mask views set clipStart and clipEnd in milliseconds: the
 * start mask grows from the left and the end mask from the right, both measured against
 * thumbnailWidth. A progress bar and the preview player share currentPosition, and playback stays
 * within the selected range. Pressing done checks the range, has the player write the clip, then
 * extracts audio in the background before finishing with a result bundle.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import co.torvalix.lib.common.media.util.MediaEncodeUtil
import co.torvalix.lib.common.media.video.PreviewVideoView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.bean.dialog.VideoClipRequestData
import co.torvalix.lib.common.v2.bean.dialog.VideoClipResultData
import co.torvalix.lib.common.v2.bean.media.LocalVideoInfoData
import co.torvalix.lib.common.v2.databinding.M12ActivityVideoClipBinding
import co.torvalix.lib.common.v2.databinding.M12IncludeVideoClipBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.Logger
import unnamed.MediaFiles
import unnamed.UiUtils
import unnamed.toastS
import kotlin.math.abs
import kotlin.math.max

class VideoClipActivity : BaseBindingActivity<M12ActivityVideoClipBinding>() {
	private lateinit var mClipBinding: M12IncludeVideoClipBinding
	private lateinit var mSkipData: VideoClipRequestData
	/**
	 * Full video length in ms; clipStart and clipEnd stay inside 0..durationMs.
	 */
	private var durationMs = 0L
	private var clipStart = 0L
	private var clipEnd = 0L
	/**
	 * Despite the name, this holds the pixel width of two seconds, the shortest clip allowed, and
	 * is used to keep the two masks apart.
	 */
	private var pixelsPerSecond = 0
	/**
	 * Placeholder values until the layout post in onVideoInfoLoaded measures the real thumbnail
	 * strip.
	 */
	private var thumbnailWidth = 300
	private var trackWidth = 300
	/**
	 * Last time passed to updateProgress, used to decide where playback resumes.
	 */
	private var currentPosition = 0L
	private val tag = "VideoClipActivity"

	private var videoOutputPath = ""
	private var audioPath = ""

	override fun verifyExtras(): Boolean {
		// The extra must be exactly a VideoClipRequestData: a missing key, null or subclass all
		// reject the launch.
		val skip: VideoClipRequestData? = intent?.extras?.let {
			val containsKey = it.containsKey("ENTER_DATA")
			if (!containsKey) return@let null
			it.getSerializable("ENTER_DATA")?.let {
				if (VideoClipRequestData::class.java != it.javaClass) null
				else it as VideoClipRequestData
			}
		}
		skip ?: return false
		mSkipData = skip
		Logger.d("==========VideoClipActivity SkipData -> $skip ")
		// A request with an empty videoPath also fails verification.
		return !TextUtils.isEmpty(mSkipData.videoPath)
	}

	override fun getViewBinding() = M12ActivityVideoClipBinding.inflate(layoutInflater)

	override fun setupViews() {
		mClipBinding = mBinding.includeClip
		mBinding.run {
			ivTopBack.setOnClickListener(clickListener)//关闭
			tvTopDone.setOnClickListener(clickListener)//完成
			ivPlayRoot.setOnClickListener(clickListener)//播放视频背景
			//配置播放器
			previewVideo.setOnPlayListener(mPreviewListener)
			previewVideo.setVideoData(mSkipData.videoPath)
			previewVideo.seekTo(0)
		}
		//视频信息
		Logger.e(tag, "getVideoInfo 2")
		// Video info is read synchronously on this thread before any touch listener exists.
		onVideoInfoLoaded(MediaEncodeUtil.getVideoInfo(mSkipData.videoPath))
	}

	fun onVideoInfoLoaded(videoInfoData: LocalVideoInfoData?) {
		// Without video info nothing can be mapped to time, so the screen closes with an error.
		if (null == videoInfoData) {
			R.string.create_video_error.toastS()
			return onErrFinish()
		}
		// The range starts as the whole video: clipStart 0 and clipEnd equal to the duration.
		clipEnd = videoInfoData.duration//毫秒
		durationMs = clipEnd
		mClipBinding.run {
			tvTimeStart.text = StringUtils.formatMinutesSeconds(0) //左时间
			tvTimeEnd.text = StringUtils.formatMinutesSeconds(clipEnd / 1000) //右时间
			updateProgress(0)
			val height = resources.getDimension(R.dimen.M12ClipBarThumbnailHeight)
			//加载封面
			mClipBinding.thumbnailVideo.loadThumbnails(videoInfoData, height.toInt())
			//开始调整
			ivClipStartBar.setOnTouchListener(ClipBarTouchListener(true))
			//结束调整
			ivClipEndBar.setOnTouchListener(ClipBarTouchListener(false))
			//滚动预览
			sbClipProgress.setOnTouchListener(ProgressTouchListener())
			//视图布局完成
			ivClipStartBar.post {
				thumbnailWidth = thumbnailVideo.width
				// The track is the strip width minus 28 dp of padding and handle space.
				trackWidth = thumbnailWidth + dpToPx(3f) * 2 - dpToPx(15f) * 2 - dpToPx(4f)
				//最短两秒对应的像素宽度
				pixelsPerSecond = (thumbnailWidth.toDouble() * 2000 / durationMs).toInt()
			}
		}

	}

	// 预览播放监听
	private val mPreviewListener = object : PreviewVideoView.PlayListener() {
		override fun onProgress(playState: Int, progress: Long, duration: Long) {
			mBinding.ivPlayVideo.isSelected = true
			updateProgress(progress)//更新进度
			//非大预览的时候暂停播放
			if (durationMs != clipEnd) {
				if (abs(clipEnd - progress) < 200) mBinding.previewVideo.pause()
			}
		}

		override fun onPlayPause() {
			mBinding.ivPlayVideo.isSelected = false
		}

		override fun onPlayRequest() = togglePlayback(true)
		override fun onClipStart() {}
		// Runs after clipVideo from startClipEncode, so videoOutputPath is already set. Audio is
		// extracted from the trimmed file to a fresh WAV path, and the command's result decides
		// success.
		override fun onClipFinished(isSuccess: Boolean) {
			if (!isSuccess) return finishWithResult(false)
			val userHash = AppGlobals.userPre.userHash
			val dirPath = MediaFiles.audioWavFile(userHash).absolutePath.also { audioPath = it }
			val encodeLine = MediaEncodeUtil.buildAudioExtractCommand(videoOutputPath, dirPath)
			CoroutinesTask().launchAsyncRequest({
				MediaEncodeUtil.runCommandSync(encodeLine)
			}, successBlock = { finishWithResult(it) }, errBlock = {
				finishWithResult(false)
			})
		}
	}


	private val clickListener = View.OnClickListener {
		when (it?.id) {
			R.id.iv_top_back -> onErrFinish()
			R.id.tv_top_done -> startClipEncode()
			R.id.iv_play_root -> {
				val test = !mBinding.previewVideo.isPlaying()
				togglePlayback(test)
			}
		}
	}

	// 返回剪辑结果
	private fun finishWithResult(isOk: Boolean) {
		updataLoadingStatus(false)
		// On failure only the loading state is cleared and a toast shown; the activity stays open.
		if (!isOk) return R.string.create_video_error.toastS()
		val bundle = Bundle().also {
			// The result uses the same "ENTER_DATA" key as the request, with the clip length in
			// ms.
			val videoClipResultData = VideoClipResultData(videoOutputPath, audioPath, clipEnd - clipStart)
			it.putSerializable("ENTER_DATA", videoClipResultData)
		}
		onSuccessFinish(bundle)
	}

	private fun startClipEncode() {
		togglePlayback(false)
		// The clip must be at least 2000 ms and at most the request's maxDuration before any
		// encoding starts.
		val clip = clipEnd - clipStart
		if (clip < 2000) return R.string.create_tip_short.toastS()
		if (clip > mSkipData.maxDuration) return R.string.create_tip_long.toastS()
		val userHash = AppGlobals.userPre.userHash
		// The output path must be stored before clipVideo, because onClipFinished and
		// finishWithResult read it.
		videoOutputPath = MediaFiles.videoMp4File(userHash).absolutePath
		updataLoadingStatus(true)
		mBinding.previewVideo.clipVideo(videoOutputPath, clipStart, clipEnd)
	}

	// 更新进度条位置与时间, 返回进度条宽度
	private fun updateProgress(timeMs: Long): Int {
		currentPosition = timeMs
		mClipBinding.groupTimeProgress.visibility = View.VISIBLE
		// Maps time to bar width. Example: a track of 800 px at 30000 of 60000 ms gives 400 px,
		// minus a 100 px start mask, so the bar is 300 px wide, clamped to 0..maxWidth.
		val ratio = timeMs.toFloat() / durationMs
		val progressParams = mClipBinding.ivClipProgress.layoutParams
		val maxWidth = mClipBinding.viewClipCenter.width - dpToPx(15f) * 2 - dpToPx(4f)
		val calculatedWidth = (trackWidth * ratio).toInt() - mClipBinding.ivClipStart.width
		progressParams.width = max(calculatedWidth.coerceAtMost(maxWidth), 0)
		mClipBinding.ivClipProgress.layoutParams = progressParams
		mClipBinding.tvTimeProgress.text =
			StringUtils.formatMinutesSeconds(timeMs / 1000)
		// Seeks only while paused, so progress callbacks during playback don't seek the player
		// back into itself.
		if (!mBinding.previewVideo.isPlaying()) mBinding.previewVideo.seekTo(timeMs)
		return progressParams.width
	}

	// 暂停播放 开启播放
	private fun togglePlayback(play: Boolean) {
		val controller = mBinding.previewVideo
		if (!play) {
			if (controller.isPlaying()) controller.pause()
		} else {
			// Playing within 200 ms of clipEnd restarts from clipStart. Example: range 5000–20000
			// ms at 19900 starts again at 5000, while 12000 resumes at 12000.
			val startPoint = if (abs(clipEnd - currentPosition) < 200) clipStart
			else if (currentPosition > clipStart) currentPosition else clipStart
			controller.updateProgress(startPoint, clipEnd)
		}
	}

	override fun initialized() {

	}

	private fun dpToPx(dp: Float): Int = UiUtils.dp2px(this, dp)

	private inner class ClipBarTouchListener(val isStart: Boolean) : View.OnTouchListener {
		private var startWidth = 0
		private var lastRawX = 0f

		override fun onTouch(v: View, event: MotionEvent): Boolean {
			// Multi-touch is ignored, and any drag pauses playback first.
			if (event.pointerCount > 1) return true
			togglePlayback(false)
			// The start handle resizes the left mask and the end handle resizes the right mask.
			val target = if (isStart) mClipBinding.ivClipStart else mClipBinding.ivClipEnd
			val params = target.layoutParams
			when (event.action) {
				MotionEvent.ACTION_DOWN -> {
					startWidth = params.width
					lastRawX = event.rawX
					if (isStart) {
						mClipBinding.groupTimeStart.visibility = View.VISIBLE
						mClipBinding.groupTimeEnd.visibility = View.INVISIBLE
					} else {
						mClipBinding.groupTimeStart.visibility = View.INVISIBLE
						mClipBinding.groupTimeEnd.visibility = View.VISIBLE
					}
					mClipBinding.sbClipProgress.visibility = View.INVISIBLE
					mClipBinding.groupTimeProgress.visibility = View.INVISIBLE
				}

				MotionEvent.ACTION_MOVE -> {
					var offset = (event.rawX - lastRawX + 0.5).toInt()
					// Dragging the end handle right shrinks its mask, so the offset is negated.
					offset = if (isStart) offset else -offset
					lastRawX = event.rawX
					params.width = clampWidth(startWidth + offset)
					target.layoutParams = params
					// The clamped width becomes the new base, so each move adds only the delta
					// since the last event.
					startWidth = params.width
					updateClipRange()
				}

				MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
					mClipBinding.groupTimeStart.visibility = View.INVISIBLE
					mClipBinding.groupTimeEnd.visibility = View.INVISIBLE
					mClipBinding.sbClipProgress.visibility = View.VISIBLE
					mClipBinding.groupTimeProgress.visibility = View.VISIBLE
					// On release the progress bar comes back and jumps to the new clipStart.
					updateProgress(clipStart)
				}
			}
			return true
		}

		private fun clampWidth(width: Int): Int {
			if (width <= 0) return 0
			return when {
				// Keeps at least pixelsPerSecond between the masks. Example: strip 900, end mask
				// 200, gap 30, request 700 gives 930, which is capped to 670.
				isStart && mClipBinding.ivClipEnd.width + pixelsPerSecond + width >= thumbnailWidth ->
					thumbnailWidth - mClipBinding.ivClipEnd.width - pixelsPerSecond

				!isStart && mClipBinding.ivClipStart.width + pixelsPerSecond + width < thumbnailWidth ->
					width

				!isStart -> thumbnailWidth - mClipBinding.ivClipStart.width - pixelsPerSecond
				else -> width
			}
		}

		private fun updateClipRange() {
			with(mClipBinding) {
				if (isStart) {
					val ratio = ivClipStart.layoutParams.width.toFloat() / thumbnailWidth
					// Width maps linearly to time: a 150 px mask on a 900 px strip of 60000 ms
					// means 10000 ms.
					clipStart = (durationMs * ratio).toLong()
					tvTimeStart.text =
						StringUtils.formatMinutesSeconds(clipStart / 1000)
				} else {
					val ratioEnd = ivClipEnd.layoutParams.width.toFloat() / thumbnailWidth
					clipEnd = durationMs - (durationMs * ratioEnd).toLong()
					tvTimeEnd.text =
						StringUtils.formatMinutesSeconds(clipEnd / 1000)
				}
				// Seeks to clipStart even when the end handle moves, so the preview shows the
				// range's first frame.
				mBinding.previewVideo.seekTo(clipStart)
			}
		}
	}

	private inner class ProgressTouchListener : View.OnTouchListener {
		private var startWidth = 0
		private var lastRawX = 0f

		override fun onTouch(v: View, event: MotionEvent): Boolean {
			if (event.pointerCount > 1) return true
			togglePlayback(false)
			when (event.action) {
				MotionEvent.ACTION_DOWN -> {
					startWidth = mClipBinding.ivClipProgress.layoutParams.width
					lastRawX = event.rawX
				}

				MotionEvent.ACTION_MOVE -> {
					val offset = (event.rawX - lastRawX + 0.5).toInt()
					lastRawX = event.rawX
					// The bar cannot pass the gap between the two masks. Its width plus the start
					// mask, divided by trackWidth, gives the time.
					val progressWidth = clampProgress(startWidth + offset)
					val ratio = (mClipBinding.ivClipStart.width + progressWidth) / trackWidth.toFloat()
					// updateProgress returns the width it applied, which becomes the base for the
					// next move.
					startWidth = updateProgress((durationMs * ratio).toLong())
				}
			}
			return true
		}

		private fun clampProgress(width: Int): Int {
			val selectionWidth = mClipBinding.ivClipStart.width + mClipBinding.ivClipEnd.width
			return when {
				width <= 0 -> 0
				width >= trackWidth - selectionWidth -> trackWidth - selectionWidth
				else -> width
			}
		}
	}

	override fun onDestroy() {
		// The player and the thumbnail loader are released before super.onDestroy.
		runSafely {
			mBinding.previewVideo.release()
			mClipBinding.thumbnailVideo.release()
		}
		super.onDestroy()
	}
}
