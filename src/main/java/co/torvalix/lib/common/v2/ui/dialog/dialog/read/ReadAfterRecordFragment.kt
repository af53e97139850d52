/*
 * Runs a record-then-preview screen that switches between video and audio handling depending on
 * whether the host Dismissible reports isDismissed as true. Status and preview data come from an
 * activity-scoped DialogReadsRecordViewModel. Observers set up in initialized send each status
 * code to handleVideoStatus or handleAudioStatus, and each preview item to the video preview view
 * or to a lazily created audio Player. Recorder callbacks push saved segments and progress into
 * the view model, and playback callbacks ask it to stop the preview. Lifecycle hooks pause, resume
 * and free the camera renderer and the Player.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.read

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import co.torvalix.lib.common.media.util.RecordUtil
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRecordChangeData
import co.torvalix.lib.common.v2.bean.dialog.RecordPreviewData
import co.torvalix.lib.common.v2.databinding.M12FragmentReadAfterRecordBinding
import co.torvalix.lib.common.v2.visibleOrGone
import co.torvalix.lib.common.v2.visibleOrInvisible
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRecordViewModel
import unnamed.Dismissible
import unnamed.EventBusPoster
import unnamed.Logger
import unnamed.PlayerHost
import unnamed.PlayerHost.Listener
import unnamed.PlayerHost.Player

class ReadAfterRecordFragment : BaseBindingFragment<M12FragmentReadAfterRecordBinding>() {
    /**
     * Created on the first audio preview by playAudioPreview, then released and set back to null
     * in onDestroyView.
     */
    var player: Player? = null
    private val TAG = "ReadAfterRecordFragment"
    /**
     * Scoped to the activity, so its status and preview state outlive this fragment's view.
     */
    val viewModel by activityViewModels<DialogReadsRecordViewModel>()
   
    
    private val clickListener = View.OnClickListener { handleClick(it) }
    /**
     * Used by both the audio and the video recorder views, so segments from either one reach the
     * same viewModel calls.
     */
    private val recordListener = object : RecordUtil.RecordListener {
        override fun onSegmentSaved(recordPath: String, time: Long) {
            Logger.error(TAG, "ReadAfterRecordFragment onStopRecord")
            viewModel.saveRecordFile(recordPath, time)
        }

        override fun onProgress(recordPath: String, time: Long) {
            viewModel.updateRecordProgress(time)

        }

        override fun onError(errText: String) {
            super.onError(errText)

        }

        override fun onStartRecord() {
            super.onStartRecord()
        }


    }

    /**
     * Attached to the video preview view and also handed to PlayerHost.create, so video and audio
     * playback both report into these handlers.
     */
    private val playListener = object : Listener {
        override fun onError(errText: String) {
            super.onError(errText)
        }

        override fun onPlayStart() {
            super.onPlayStart()
        }

        override fun isPlayBlocked(): Boolean {
            return super.isPlayBlocked()
        }

        override fun onPlayComplete() {
            // Completion passes -1 in place of a playback time, while onProgress passes the
            // current second.
            viewModel.stopPreviewIfEnded(-1)
        }

        override fun onProgress(
            progressInDuration: Int, currentTimeSeconds: Long, durationSeconds: Long
        ) {
            // Every progress tick gives the current position in seconds to stopPreviewIfEnded,
            // which decides whether the preview stops.
            viewModel.stopPreviewIfEnded(currentTimeSeconds)
        }

        override fun onPlayPause() {
            viewModel.stopPreview()
        }

    }
   
    override fun initialized() {
        // Observers are bound to viewLifecycleOwner, so they end with the view and are added again
        // when it is recreated. The video/audio check runs again on every emission.
        viewModel.statusLive.observe(viewLifecycleOwner, Observer {
            val dismissible = findHost()
            val isVideo = dismissible?.let { it.isDismissed } ?: false
            if (isVideo) {
                handleVideoStatus(it)
            } else {
                handleAudioStatus(it)
            }
        })
        
        viewModel.previewLive.observe(viewLifecycleOwner, Observer {
            val dismissible = findHost()
            val isVideo = dismissible?.let { it.isDismissed } ?: false
            // Null preview values are ignored here, so the null branch of playAudioPreview is
            // never reached through this observer.
            if (it != null) {
                if (isVideo) {
                    showVideoPreview(it)
                } else {
                    playAudioPreview(it)
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        val dismissible = findHost()
        val isVideo = dismissible?.let { it.isDismissed } ?: false
        // Camera rendering resumes only in video mode and only for status 0. A missing status
        // reads as -1, which never matches 0.
        if (isVideo) {
            // 仅在初始状态下恢复摄像头预览
            val status = viewModel.statusLive.value?.status ?: -1
            if (status == 0) {
                mBinding.videoRecord.resumeRenderer()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Checks the parent fragment first, then the activity. Returns null when neither is a
     * Dismissible, and every caller then takes the audio path. requireActivity throws if the
     * fragment is not attached.
     */
    private fun findHost(): Dismissible? =
        (parentFragment as? Dismissible) ?: (requireActivity() as? Dismissible)

    override fun onPause() {
        super.onPause()
        // The renderer is paused on every pause whatever the mode, and resumed only under the
        // conditions in onResume.
        mBinding.videoRecord.pauseRenderer()
        val dismissible = findHost()
        val isVideo = dismissible?.let { it.isDismissed } ?: false
        if (isVideo) {
            if (mBinding.videoPreview.isVisible) {
                mBinding.videoPreview.pausePlayback()
            }
        }
    }


    /**
     * The renderer and the Player are freed before super.onDestroyView runs. Clearing player makes
     * playAudioPreview create a new one next time.
     */
    override fun onDestroyView() {
        mBinding.videoRecord.destroyRenderer()
        player?.release()
        player = null
        super.onDestroyView()
    }

    /**
     * 初始化视图
     */
    override fun setupViews(view: View) {
        mBinding.audioRecord.setOnRecordListener(recordListener)
        mBinding.videoRecord.setOnRecordListener(recordListener)
        mBinding.ivVideoCamera.setOnClickListener(clickListener)
        mBinding.ivVideoFilterStyle.setOnClickListener(clickListener)
        mBinding.videoPreview.setOnPlayListener(playListener)
        // The preview starts hidden and is shown only by status 1 or 30.
        mBinding.videoPreview.visibleOrInvisible(false)
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): M12FragmentReadAfterRecordBinding {
        return M12FragmentReadAfterRecordBinding.inflate(inflater, container, false)
    }

    private fun playAudioPreview(it: RecordPreviewData?) {
        if (it == null) {
            if (player?.isPlaying() == true) {
                player?.pause()
            }
            return
        }
        // Only mediaType 1 plays here. Any other type leaves the player untouched.
        if (it.mediaType == 1) {
            // The Player is created once and reused, while prepare runs on every preview with the
            // new mediaPath.
            if (player == null) player = PlayerHost.create(playListener)
            player?.let { p ->
                p.prepare(requireContext(), it.mediaPath)
                val range = it.playData
                // Without a range the whole file plays; with a range only that range plays.
                if (range == null) {
                    p.playRange()
                } else {
                    p.playRange(range.mediaStart, range.mediaStop)
                }
            }
        }
    }

    private fun showVideoPreview(it: RecordPreviewData?) {
        // Only mediaType 2 loads. Null data or any other type does nothing. The view is not made
        // visible here, so it stays hidden unless status 1 or 30 has shown it.
        if (it?.mediaType == 2) {
            mBinding.videoPreview.setCacheVideoData(it.mediaPath)
            mBinding.videoPreview.setResizeMode(true)
            mBinding.videoPreview.seekAndPlay()
        }
    }

    /**
     * Each status code sets the camera, preview, action group and mask together, and unlisted
     * codes change nothing. Statuses 1 and 30 both stop recording and close the camera, but only 1
     * loads recordState.recordOutPath into the preview.
     */
    private fun handleVideoStatus(it: ReadAfterRecordChangeData) {
        when (it.status) {
            0 -> {
                mBinding.videoRecord.reopenCamera()
                mBinding.videoPreview.visibleOrInvisible(false)
                mBinding.groupVideoAction.visibleOrInvisible(true)
                mBinding.ivVideoMask.visibleOrGone(false)
            }

            1 -> {
                // Autoplay is turned off before loading the recorded file (recordState.recordOutPath), so
                // the recording is shown without playing.
                mBinding.videoPreview.setPlayWhenReady(false)
                mBinding.videoPreview.setCacheVideoData(viewModel.recordState.recordOutPath)
                mBinding.videoPreview.setResizeMode(true)
                mBinding.videoPreview.visibleOrInvisible(true)
                mBinding.ivVideoMask.visibleOrGone(false)
                mBinding.videoRecord.stopRecord()
                mBinding.videoRecord.closeCamera()
            }

            // Shows only the mask and leaves recording and preview as they are.
            20 -> {
                mBinding.ivVideoMask.visibleOrGone(true)
            }

            30 -> {
                mBinding.videoPreview.visibleOrInvisible(true)
                mBinding.ivVideoMask.visibleOrGone(false)
                mBinding.videoRecord.stopRecord()
                mBinding.videoRecord.closeCamera()
            }

            11 -> {
                mBinding.groupVideoAction.visibleOrInvisible(false)
                mBinding.ivVideoMask.visibleOrGone(false)
            }

            10 -> {
                // The output path comes from the emitted data, whereas status 1 reads it from
                // viewModel.recordState.
                mBinding.videoRecord.startRecord(it.recordOutPath)
                mBinding.groupVideoAction.visibleOrInvisible(false)
                mBinding.ivVideoMask.visibleOrGone(false)

            }

            12 -> {
                mBinding.groupVideoAction.visibleOrInvisible(true)
                mBinding.ivVideoMask.visibleOrGone(false)
                mBinding.videoRecord.stopRecord()
            }


        }
    }

    /**
     * Audio mode reacts only to statuses 0, 10 and 12, and every other code is ignored. Status 0
     * pauses the camera renderer.
     */
    private fun handleAudioStatus(it: ReadAfterRecordChangeData) {
        when (it.status) {
            //准备录音
            0 -> {
                mBinding.videoRecord.pauseRenderer()
            }
            //开始录音
            10 -> {
                mBinding.audioRecord.startRecording(it.recordOutPath)
            }
            //停止录音
            12 -> {
                mBinding.audioRecord.stopRecording()
            }
        }
    }

    private fun handleClick(it: View?) {
        when (it?.id) {
            // Hides the preview, then switches the camera by inverting the current back-camera
            // status.
            R.id.iv_video_camera -> {
                mBinding.videoRecord.let { recordView ->
                    mBinding.videoPreview.visibleOrInvisible(false)
                    recordView.setBackCameraStatus(!recordView.getBackCameraStatus())
                }
            }

            R.id.iv_video_filter_style -> {
               
                // Requires the activity to be a BaseRootActivity, because the cast throws
                // otherwise. The two lambdas post the beauty open and close events through
                // EventBusPoster.
                BottomDialogUtils.showBeautyBottomSheetDialog(
                    requireActivity() as BaseRootActivity,
                    { EventBusPoster.INSTANCE.postBeautyOpen() }, {
                        EventBusPoster.INSTANCE.postBeautyClose()
                    })
            }

        }
    }
}
