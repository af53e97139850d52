/*
 * Records audio segments and plays back previews, with a view model shared with the hosting
 * activity steering both. Its LiveData streams drive the recording view (start or stop) and a
 * lazily created player (prepare, play a range, pause). Recording callbacks pass progress and
 * saved segments back to the view model, and player callbacks report the playing position, pauses
 * and completion. On destroy, listening is stopped and the player is released.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.media.util.RecordUtil
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.UserAvatarData
import co.torvalix.lib.common.v2.bean.dialog.DialogRecordChangeData
import co.torvalix.lib.common.v2.bean.dialog.RecordPreviewData
import co.torvalix.lib.common.v2.databinding.M12FragmentRecordAudioBinding
import co.torvalix.lib.common.v2.postAction
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogRecordViewModel
import unnamed.ImageLoader
import unnamed.AppUrls
import unnamed.PlayerHost

class RecordAudioFragment : BaseBindingFragment<M12FragmentRecordAudioBinding>() {

    /**
     * Scoped to the activity, so other users of activityViewModels in the same activity get this
     * same instance.
     */
    private val viewModel: DialogRecordViewModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): M12FragmentRecordAudioBinding {
        return M12FragmentRecordAudioBinding.inflate(inflater, container, false)
    }

    override fun initialized() {
        // Bound to viewLifecycleOwner, so both observers are removed when the fragment's view is
        // destroyed.
        viewModel.recordChanges.observe(viewLifecycleOwner) { recordChanges(it) }
        viewModel.preview.observe(viewLifecycleOwner) { changeAudioPlayback(it) }
    }

    override fun setupViews(view: View) {
        mBinding.audioRecord.setOnRecordListener(recordListener)
        val avatarData = UserAvatarData(AppGlobals.userPre.userHash)

        ImageLoader.load(
            mBinding.root.context, mBinding.ivUserAvatar, 2, AppUrls.getAvatarUrl(avatarData)
        )
    }

    /**
     * Created on the first preview with mediaType 1 and then reused for every later preview until
     * onDestroy releases it.
     */
    var mediaPlayer: PlayerHost.Player? = null
    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopListening()
        mediaPlayer?.release()
    }

    private val recordListener = object : RecordUtil.RecordListener {
        override fun onProgress(recordPath: String, progress: Long) {
            viewModel.updateRecordProgress(progress)
        }

        override fun onSegmentSaved(recordPath: String, duration: Long) {
            viewModel.saveRecordFile(recordPath, duration)
        }
    }

    private val mediaPlayListener = object : PlayerHost.Listener {
        override fun onProgress(type: Int, position: Long, duration: Long) {
            // Only the volume refresh is posted; the position goes straight to the view model.
            postAction {
                updateVolume()
            }
            viewModel.setPlayingProgress(position)
        }

        override fun onPlayPause() {
            postAction {
                mBinding.audioVoice.stop()
                // On pause, the view's stop and a progress of -1 run together in one posted
                // action.
                viewModel.setPlayingProgress(-1)
            }
        }

        override fun onPlayComplete() {
            postAction {
                mBinding.audioVoice.stop()
                // The view is stopped before the view model is asked for the next item.
                viewModel.playNext()
            }
        }
    }

    private fun updateVolume() {
        val volume = AppUtil.getMusicVolume(AppGlobals.gContext)
        mBinding.audioVoice.setVolume(volume)
    }

    private fun changeAudioPlayback(data: RecordPreviewData?) {
        if (data == null) {
            // A null preview only pauses a player that is currently playing; the player is kept
            // for reuse.
            if (mediaPlayer?.isPlaying() == true) mediaPlayer?.pause()
            return
        }
        // Previews of any other mediaType are ignored and leave the current playback as it is.
        if (data.mediaType == 1) {
            if (mediaPlayer == null) {
                mediaPlayer = PlayerHost.create(mediaPlayListener)
            }
            mediaPlayer?.apply {
                // Every preview re-prepares the same player with the new path before a range is
                // played.
                prepare(requireContext(), data.mediaPath)

                data.playData?.let {
                    playRange(it.mediaStart, it.mediaStop)
                } ?: kotlin.run {
                    // no sentence selected: play with the default range
                    playRange()
                }
            }
        }
    }

    private fun recordChanges(data: DialogRecordChangeData) {
        // Only recordType 1 is handled; any status other than 10 or 12 is ignored.
        if (data.recordType != 1) return
        // 10 starts recording into recordOutPath, 12 stops the recording
        when (data.status) {
            10 -> {
                mBinding.audioRecord.startRecording(data.recordOutPath)
            }
            12 -> {
                mBinding.audioRecord.stopRecording()
            }
        }
    }
}
