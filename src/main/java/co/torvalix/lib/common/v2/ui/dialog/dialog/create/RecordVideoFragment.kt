/*
 * Hosts a camera recorder view and a video preview player, both driven by the activity-scoped
 * DialogRecordViewModel. The view model's recordChanges stream starts and stops recording and
 * toggles the action controls. Its preview stream swaps the live camera for playback of a chosen
 * file and back again. Recorder and player callbacks send progress, saved segments and playback
 * events back into the view model, and lifecycle hooks pause, resume and tear down the renderer.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.media.util.RecordUtil
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.M12FragmentRecordVideoBinding
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogRecordViewModel
import unnamed.EventBusPoster
import unnamed.PlayerHost

/**
 * 录像，视频文件制作
 */

class RecordVideoFragment : BaseBindingFragment<M12FragmentRecordVideoBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares the same instance with the activity and
     * its other fragments, and its state survives fragment view recreation.
     */
    private val viewModel: DialogRecordViewModel by activityViewModels()

    private var screenWidth = -1
    private var viewWidth = -1


    override fun initialized() {
        //屏幕宽度
        screenWidth = resources.displayMetrics.widthPixels
        //视图宽度
        viewWidth = screenWidth
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again on the next initialized() call.
        viewModel.recordChanges.observe(viewLifecycleOwner) { change ->
            // only video recordings are handled here
            if (change.recordType == 2) {
                // Status 10 starts recording into change.recordOutPath and hides the controls.
                // Status 11 only hides the controls. Status 12 shows them and stops the recorder.
                // Status 0 reopens the camera and shows them. Any other status is ignored.
                when (change.status) {
                    10 -> {
                        mBinding.videoRecord.startRecord(change.recordOutPath)
                        setVisibleOrInvisible(mBinding.groupVideoAction, false)
                    }

                    11 -> {
                        setVisibleOrInvisible(mBinding.groupVideoAction, false)
                    }

                    12 -> {
                        setVisibleOrInvisible(mBinding.groupVideoAction, true)
                        mBinding.videoRecord.stopRecord()
                    }

                    0 -> {
                        mBinding.videoRecord.reopenCamera()
                        setVisibleOrInvisible(mBinding.groupVideoAction, true)
                    }
                }
            }
        }

        viewModel.preview.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                // The visibility check makes a null value act only while a preview is on screen,
                // so repeated nulls do nothing.
                if (mBinding.videoPreview.visibility == View.VISIBLE) {
                    mBinding.videoPreview.pausePlayback()
                    mBinding.videoPreview.release()
                    setVisibleOrInvisible(mBinding.videoPreview, false)
                    mBinding.videoRecord.reopenCamera()
                }
            } else if (data.mediaType == 2) {
                setVisibleOrInvisible(mBinding.videoPreview, true)
                mBinding.videoPreview.setCacheVideoData(data.mediaPath)
                mBinding.videoPreview.setResizeMode(true)
                // The camera is closed while a file plays, and reopened when the preview is
                // cleared with null.
                mBinding.videoRecord.closeCamera()
                val playData = data.playData
                // Without playData the file plays with no range given; otherwise playback is
                // bounded by mediaStart and mediaStop.
                if (playData == null) {
                    mBinding.videoPreview.seekAndPlay()
                } else {
                    mBinding.videoPreview.seekAndPlay(playData.mediaStart, playData.mediaStop)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is scoped to the activity and outlives this fragment, so its speech
        // session is stopped here.
        viewModel.stopListening()
    }

    override fun onDestroyView() {
        mBinding.videoRecord.destroyRenderer()
        super.onDestroyView()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M12FragmentRecordVideoBinding {
        return M12FragmentRecordVideoBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoRecord.pauseRenderer()
        // Playback is paused only when the preview is shown. onResume restarts the renderer but
        // leaves playback paused.
        if (mBinding.videoPreview.visibility == View.VISIBLE) {
            mBinding.videoPreview.pausePlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoRecord.resumeRenderer()
    }

    /**
     * Listeners are wired once here. The view starts with the preview hidden and the action
     * controls shown.
     */
    override fun setupViews(view: View) {
        mBinding.videoRecord.setOnRecordListener(recordListener)

        mBinding.ivVideoCamera.setOnClickListener(clickListener)

        mBinding.ivVideoFilterStyle.setOnClickListener(clickListener)
        mBinding.videoPreview.setOnPlayListener(playListener)

        setVisibleOrInvisible(mBinding.videoPreview, false)
        setVisibleOrInvisible(mBinding.groupVideoAction, true)

    }

    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.iv_video_camera -> {
                // 切换摄像头
                mBinding.videoRecord.apply {
                    // The preview is hidden, then the camera flips to the side opposite
                    // the current one.
                    setVisibleOrInvisible(mBinding.videoPreview, false)
                    setBackCameraStatus(!getBackCameraStatus())
                }
            }

            R.id.iv_video_filter_style -> {
                // The host activity must be a BaseRootActivity, or the cast throws. Opening and
                // closing the sheet are reported as events through EventBusPoster.
                BottomDialogUtils.showBeautyBottomSheetDialog(
                    requireActivity() as BaseRootActivity,
                    { EventBusPoster.INSTANCE.postBeautyOpen() },
                    {
                        EventBusPoster.INSTANCE.postBeautyClose()
                    })
            }
        }
    }

    /**
     * Recorder callbacks are forwarded unchanged: elapsed milliseconds as progress, each saved
     * segment path with its duration, and the recording start.
     */
    private val recordListener = object : RecordUtil.RecordListener {
        override fun onProgress(recordPath: String, milliSecond: Long) {
            viewModel.updateRecordProgress(milliSecond)
        }

        override fun onSegmentSaved(segmentFilePath: String, milliSecond: Long) {
            viewModel.saveRecordFile(segmentFilePath, milliSecond)
        }

        override fun onStartRecord() {
            viewModel.recordVideoPrepare()
        }
    }

    private val playListener = object : PlayerHost.Listener {
        override fun onPlayComplete() {
            viewModel.playNext()
        }

        override fun onProgress(progress: Int, current: Long, duration: Long) {
            viewModel.setPlayingProgress(current)
        }

        // A pause reports -1 in place of a playback position.
        override fun onPlayPause() {
            viewModel.setPlayingProgress(-1)
        }
    }


}
