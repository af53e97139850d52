/*
 * Previews a dialog's recorded media files one after another and keeps that playback in step with
 * the sentence shown by the activity-scoped DialogViewModel. Each detail from the view model goes
 * to setDetail, which stores the file list and starts the first file; playMediaAt is the only path
 * that binds a file to the player. Playback callbacks report a global position (the file's
 * beforeDuration plus its local position) back to the view model and move on to the next file,
 * while onProgress maps a global time range back to one file and a local range. mMediaHolder is
 * lateinit and assigned only in initMediaViewListener, so setupViews must run before onPause,
 * onResume or any playback call.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.bean.dialog.LocalMediaData
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogPreviewSentenceBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.DialogMediaPlayerAction
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.DialogMediaToolbarAction
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import unnamed.PreviewHost
import unnamed.CreateDialogCallback

class PreviewSentenceFragment : BaseBindingFragment<M12FragmentDialogPreviewSentenceBinding>(),
    PreviewHost {
    private val tag = "PreviewSentenceFragment"

    private val viewModel by activityViewModels<DialogViewModel>()
    private lateinit var mMediaHolder: DialogMediaPlayerAction

    /**
     * -1 means no detail has been applied yet; setDetail skips a detail whose mediaType equals
     * this value.
     */
    private var mediaType = -1
    private var mediaFileList = ArrayList<LocalMediaData>()

    private var creatorHash = ""
    private var localDuration = -1L
    private var currentIndex = 0
    /**
     * Set once the last file completes; isPlayBlocked reads it to restart from the first file.
     */
    private var finished = false
    /**
     * True while a range requested by onProgress plays; it is passed to updatePlaySentence and
     * cleared by a delayed post.
     */
    private var seekPending = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M12FragmentDialogPreviewSentenceBinding {
        return M12FragmentDialogPreviewSentenceBinding.inflate(inflater, container, false)
    }

    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.iv_top_back -> parentCallback?.onUploadError()
            R.id.tv_next -> parentCallback?.onNavigateToCover()
        }
    }

    /**
     * Uses the parent fragment first and falls back to the activity; null if neither implements
     * CreateDialogCallback.
     */
    private val parentCallback: CreateDialogCallback?
        get() = parentFragment as? CreateDialogCallback ?: requireActivity() as? CreateDialogCallback

    private fun initMediaViewListener() {
        val displayMetrics = requireContext().resources.displayMetrics
        mMediaHolder = DialogMediaPlayerAction(mBinding.includeViewMedia).apply {
            setViewSize(displayMetrics.widthPixels, displayMetrics.widthPixels)
            setCallback(mMediaPlayListener)
        }
        val toolbarAction = DialogMediaToolbarAction(displayMetrics.heightPixels * 3 / 5) { h ->
            mMediaHolder.setExtendHeight(h)
        }
        // With a 1080 px wide screen this passes 607 (1080 * 9 / 16, integer division) and 1080.
        toolbarAction.initToolbarHeightListener(
            mBinding.ablPreviewMedia, mBinding.ctlMediaView,
            displayMetrics.widthPixels * 9 / 16, displayMetrics.widthPixels
        )
    }


    private fun setDetail(detail: LocalDialogDetail) {
        // Only mediaType is compared, so a later detail with the same type but other files is
        // ignored.
        if (mediaType == detail.mediaType) {
            return
        }
        mediaType = detail.mediaType
        creatorHash = detail.creatorUser?.hash.orEmpty()
        localDuration = detail.localDuration
        mediaFileList = detail.localMediaFileList
        playMediaAt(0, true)
    }

    private fun playMediaAt(position: Int, autoPlay: Boolean) {
        // An out-of-range index, including any index into an empty list, binds nothing and leaves
        // currentIndex unchanged.
        if (position < 0 || position >= mediaFileList.size) {
            return
        }
        currentIndex = position
        val holder = LocalDialogMediaData(
            "", mediaType, creatorHash
        ).also {
            it.localUri = mediaFileList[position].mediaPath
            it.centerCropFlag = true
            it.autoPlayFlag = autoPlay
            it.autoHeightFlag = true
        }
        mMediaHolder.bindMedia(holder)
    }

    override fun initialized() {
        // Resetting forces the next observed detail through setDetail.
        mediaType = -1
        viewModel.setShowTrans(false)

        with(viewModel) {
            dialogDetailLiveData.observe(viewLifecycleOwner, Observer {
                tryCatchFinally {
                    setDetail(it)
                }
            })
        }

    }

    override fun onProgress(globalCurrent: Long, globalEnd: Long) {
        // Only media types 1 and 2 are mapped; any other type ignores the request.
        if (mediaType != 1 && mediaType != 2) {
            return
        }
        // Find the media file containing globalCurrent and the total duration of the files before it
        var cumulativeEnd = 0L
        var targetIndex = -1
        // With durations 3000, 2000 and 4000 and globalCurrent 4000, the sum passes 4000 at index
        // 1, and cumulativeEnd is rolled back to 3000. Because the test is strict, a globalCurrent
        // of exactly 3000 also selects index 1.
        for ((index, m) in mediaFileList.withIndex()) {
            cumulativeEnd += m.mediaDuration
            if (cumulativeEnd > globalCurrent) {
                targetIndex = index
                cumulativeEnd -= m.mediaDuration
                break
            }
        }
        // A globalCurrent at or past the total of all durations matches no file.
        if (targetIndex == -1) {
            return
        }
        if (targetIndex != currentIndex) {
            playMediaAt(targetIndex, false)
        }
        val localStart: Long = globalCurrent - cumulativeEnd
        val localEnd: Long = globalEnd - cumulativeEnd
        mMediaHolder.playRange(localStart, localEnd)
        seekPending = true
        // The window is the range length plus 50 ms; for a range of 4000 to 6000 it is 2050 ms.
        mBinding.ablPreviewMedia.postDelayed({ seekPending = false }, globalEnd - globalCurrent + 50)
    }


    override fun onPause() {
        super.onPause()

        mMediaHolder.onDetach()

    }

    override fun onResume() {
        super.onResume()

        mMediaHolder.onAttach()

    }

    override fun setupViews(view: View) {
        initMediaViewListener()

        mBinding.ivTopBack.setOnClickListener(clickListener)
        mBinding.tvNext.setOnClickListener(clickListener)
    }

    private val mMediaPlayListener = object : DialogMediaPlayerAction.PlaybackCallback() {
        override fun onProgress(progress: Int, position: Long, endTime: Long) {
            tryCatchFinally {
                finished = false
                // A missing entry counts as 0, so the position falls back to the local position.
                val beforeDuration = getMediaData(this@PreviewSentenceFragment.currentIndex)?.beforeDuration ?: 0L
                viewModel.updatePlaySentence(beforeDuration + position, seekPending)
            }
        }

        // Returns true and restarts from file 0 only after the last file has finished and there is
        // more than one file.
        override fun isPlayBlocked(): Boolean {
            val canLoop = finished && mediaFileList.size > 1
            if (canLoop) playMediaAt(0, true)
            return canLoop
        }

        override fun onPlayPause() {
            viewModel.clearPlaySentence()
        }

        override fun onPlayComplete() {
            // On the last file, playback stops and the sentence highlight is cleared. Otherwise
            // the next file starts automatically.
            if (currentIndex == mediaFileList.size - 1) {
                finished = true
                viewModel.clearPlaySentence()
            } else {
                playMediaAt(currentIndex + 1, true)
            }
        }

        // Gives the global position as a percentage of localDuration. For example, beforeDuration
        // 3000, currentTime 1000 and localDuration 10000 give 40. It returns -1 when the duration
        // is unknown or the index is invalid.
        override fun getSeekTarget(currentTime: Long): Int {
            if (localDuration <= 0) return -1
            val beforeDuration = getMediaData(this@PreviewSentenceFragment.currentIndex)?.beforeDuration ?: return -1
            return ((beforeDuration + currentTime) * 100 / localDuration).toInt()
        }
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing for a bad index.
     */
    private fun getMediaData(index: Int): LocalMediaData? {
        if (index < 0 || index >= mediaFileList.size) {
            return null
        }
        return mediaFileList[index]
    }
}
