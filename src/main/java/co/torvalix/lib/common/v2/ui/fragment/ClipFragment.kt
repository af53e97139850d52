/*
 * Lets the user pick a square cover frame from a video and save it. Create data from the shared
 * upload view model sets up the preview player, thumbnail strip, crop view and seek bar. Dragging
 * the seek bar moves the preview, and on release the fragment asks the view model for a cover at
 * that time, whose bitmap is shown in the crop view. The upload button saves the scaled crop and
 * the scaled first video frame as JPEGs on the IO dispatcher. It closes the clip only if both
 * saves succeed.
 */
package co.torvalix.lib.common.v2.ui.fragment

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.torvalix.lib.common.media.util.MediaEncodeUtil
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateDialogData
import co.torvalix.lib.common.v2.databinding.M12FragmentClipCoverBinding
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ClipViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogUploadViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min
import co.torvalix.lib.common.v2.util.PictureUtil
import unnamed.Logger2

class ClipFragment : BaseBindingFragment<M12FragmentClipCoverBinding>() {
    private val logTag = "ClipFragment"
    private val uploadViewModel by activityViewModels<DialogUploadViewModel>()
    private val clipViewModel by activityViewModels<ClipViewModel>()
    /**
     * Video length from MediaEncodeUtil, read by progressToMillis; it keeps its previous value
     * when video info cannot be read.
     */
    private var duration: Long = 0
    /**
     * Target paths for the saved cover and first-frame JPEGs, taken from the create data.
     */
    private var coverUri = ""
    private var previewUri = ""
    private var mediaPath = ""
    private var isVideo = false
    override fun setupViews(view: View) {

    }

    /**
     * Both observers are bound to the view lifecycle, and null create data is skipped.
     */
    override fun initialized() {
        uploadViewModel.getCreateDataLive().observe(viewLifecycleOwner) {
            bindDialogData(it ?: return@observe)
        }
        uploadViewModel.getCoverBitmapLive().observe(viewLifecycleOwner) {
            mBinding.cropVideo.setImageBitmap(it)
            mBinding.cropVideo.setVisibleOrInvisible(true)
        }
        bindListener()
    }

    /**
     * Players are released before super so the binding is still reachable.
     */
    override fun onDestroyView() {
        runSafely({
            mBinding.previewVideo.release()
            mBinding.thumbnailVideo.release()
        })
        super.onDestroyView()
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): M12FragmentClipCoverBinding {
        return M12FragmentClipCoverBinding.inflate(inflater, parent, false)
    }

    private fun bindListener() {
        mBinding.ivTopBack.setOnClickListener {
            clipViewModel.setClipState(false)
        }
        mBinding.tvUpload.setOnClickListener {
            // the chosen cover and the preview picture are saved off the main thread, then the clip closes once both are saved
            viewLifecycleOwner.lifecycleScope.launch {
                // Starts false and is set only by CropCoverAction; if the action throws before
                // assigning it, the clip stays open.
                val saved = Ref.BooleanRef()
                withContext(Dispatchers.IO) { runSafely({ CropCoverAction(this@ClipFragment, saved).invoke() }) }
                if (saved.element) clipViewModel.setClipState(false)
            }
        }
    }

    private val seekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // fromUser is ignored, so programmatic progress changes also seek the preview.
            val currentTime = progressToMillis(progress)
            mBinding.previewVideo.seekTo(currentTime)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Hides the crop view while dragging; the next cover bitmap from the observer shows it
            // again.
            mBinding.cropVideo.setVisibleOrInvisible(false)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            syncPreviewPosition()
        }
    }

    private fun syncPreviewPosition() {
        // Example: duration 10000 and progress 37 give 3700; progress 100 gives 10000, clamped to
        // 9995.
        val duration = progressToMillis(mBinding.sbProgress.progress)
        uploadViewModel.updatePreviewCover4Duration(duration)
    }

    // Maps seek bar progress (0..100) to a position in the video, kept 5 ms before its end
    private fun progressToMillis(progress: Int) = (duration * progress / 100L).let { if (it >= duration) duration - 5 else it }

    private fun bindDialogData(data: LocalCreateDialogData) {
        coverUri = data.videoCoverUri
        previewUri = data.videoPreviewUri
        // Only media type 2 counts as video; for other types the preview group is gone and setup
        // stops here.
        isVideo = data.mediaType == 2
        mBinding.groupPreview.setVisibleOrGone(isVideo)
        mBinding.tvTopicTitle.setVisibleOrInvisible(false)
        mBinding.cropVideo.setVisibleOrInvisible(false)
        mediaPath = data.mediaPath
        if (!isVideo) return
        // True when the media path is empty; after the progress view is updated, the method stops
        // there.
        val hasCover = TextUtils.isEmpty(data.mediaPath)
        updateProgressView(hasCover)
        if (hasCover) return
        val topic = data.topicData
        mBinding.run {
            tvTopicTitle.text = "${topic?.topicEmoji} ${topic?.topicTitle}"
            tvTopicTitle.setVisibleOrInvisible(topic != null)

            previewVideo.setVideoData(mediaPath)
            previewVideo.setLocked(true)
            previewVideo.seekTo(0L)
            Logger2.error(logTag, "getVideoInfo 1")
            // If video info cannot be read, the method returns and leaves the seek bar without a
            // listener.
            val videoInfo = MediaEncodeUtil.getVideoInfo(mediaPath) ?: return
            duration = videoInfo.duration
            thumbnailVideo.loadThumbnails(videoInfo, resources.getDimension(R.dimen.M12PreviewThumbnailHeight).toInt())

            // Square crop on the shorter edge, e.g. 1920x1080 gives 1080x1080; the border shows
            // only when the video is already square.
            val cropSize = min(videoInfo.width, videoInfo.height)
            cropVideo.setCropSize(cropSize, cropSize)
            cropVideo.setBorderVisible(videoInfo.width == videoInfo.height)
            // The listener is attached after duration is set, so progressToMillis maps against
            // this video.
            sbProgress.setOnSeekBarChangeListener(seekListener)
            sbProgress.progress = 0
            // Requests a cover at the start position as the initial state.
            syncPreviewPosition()
        }
    }

    private fun scaleBitmap(sourceBitmap: Bitmap?): Bitmap? {
        if (sourceBitmap == null) return null
        val maxSize = 540
        // A bitmap such as 540x300 is returned as is, without scaling.
        if (max(sourceBitmap.width, sourceBitmap.height) <= maxSize) {
            return sourceBitmap
        }

        val ratio = sourceBitmap.width.toFloat() / sourceBitmap.height

        val targetWidth: Int
        val targetHeight: Int

        // The longer edge becomes 540 and the shorter keeps the ratio, e.g. 1080x1920 becomes
        // 303x540.
        if (sourceBitmap.width > sourceBitmap.height) {
            // 横向图片
            targetWidth = maxSize
            // Example: 1920x1080 has ratio 1.777…, and 540 / 1.777 = 303.75 truncates to 303.
            targetHeight = (maxSize / ratio).toInt()
        } else if (sourceBitmap.width < sourceBitmap.height) {
            // 纵向图片
            targetWidth = (maxSize * ratio).toInt()
            targetHeight = maxSize
        } else {
            // 正方形图片
            targetWidth = maxSize
            targetHeight = maxSize
        }

        return Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, true)
    }

    /**
     * A null path is replaced before saving, and JPEG quality is fixed at 75.
     */
    private fun saveJpeg(bitmap: Bitmap?, path: String?) = PictureUtil.saveBitmap(bitmap, path ?: "", quality = 75)

    /**
     * Runs on the IO dispatcher from the upload click and reports its outcome through the shared
     * flag.
     */
    private class CropCoverAction(
        private val fragment: ClipFragment,
        private val resultFlag: Ref.BooleanRef,
    ) : () -> Unit {
        override fun invoke() {
            val cropBitmap = fragment.mBinding.cropVideo.getCropBitmap().let(fragment::scaleBitmap)
            // The preview always comes from time 0 of the media, not from the seek position.
            val frameBitmap = MediaEncodeUtil.getVideoImage(fragment.mediaPath, 0L).let(fragment::scaleBitmap)
            val saveCover = fragment.saveJpeg(cropBitmap, fragment.coverUri)
            val savePreview = fragment.saveJpeg(frameBitmap, fragment.previewUri)
            // Both saves run before the check, so a failed cover still attempts the preview; the
            // flag is true only if both returned true.
            resultFlag.element = saveCover && savePreview
        }
    }
}
