/*
 * Hosts a media view on a dialog detail screen and switches it between the dialog's own media and
 * the media of a selected comment. Three activity-scoped view models feed it: a new dialog detail
 * loads the original media, the selected comment decides which source plays, and play orders seek
 * to a range. Playback callbacks from the view go to the reads-rank view model when a comment is
 * selected, or to the dialog view model otherwise, and the hasComment flag picks the route. Volume
 * listening and the EventBus subscription are tied to onResume and onPause.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import co.torvalix.lib.common.v2.runAction
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.bean.dialog.LocalMediaPlayOrderData
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogDetailMediaBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRankViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import unnamed.AppUrls
import unnamed.VolumeManager
import unnamed.ChunkedLogger
import org.greenrobot.eventbus.Subscribe

class DetailMediaFragment : BaseBindingFragment<M12FragmentDialogDetailMediaBinding>() {
    /**
     * True while a range seek from a play order is running; only the delayed post in
     * applyPlayOrder clears it.
     */
    private var rangePlaying = false
    /**
     * Set by onCommentChanged; routes every playback callback to the reads-rank or the dialog view
     * model.
     */
    private var hasComment = false
    /**
     * Latest value from reloadLiveData, passed to setMediaData on each load.
     */
    private var originalPlay = false
    private val dialogViewModel: DialogViewModel by activityViewModels()
    private val detailViewModel: DialogDetailViewModel by activityViewModels()
    private val readsRankViewModel: DialogReadsRankViewModel by activityViewModels()
    /**
     * Stays -1 until a dialog detail arrives; applyPlayOrder seeks only when this is 1 or 2.
     */
    private var mediaType = -1
    val logTag = "DetailMediaFragment"
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M12FragmentDialogDetailMediaBinding {
        return M12FragmentDialogDetailMediaBinding.inflate(inflater, container, false)
    }
    private val mMediaPlayListener = object : DialogMediaView.MediaActionCallback {
        override fun isPlayingNow(): Boolean {
            // Each poll also stores the full media URI in the detail view model, unless a comment
            // is selected; the answer is mResumedFlag rather than anything read from the media
            // view.
            saveFullMediaUri()
            return mResumedFlag
        }

        override fun onProgressChanged(cut: Long, progress: Int) {
            runAction {
                if (hasComment) {
                    readsRankViewModel.updatePlayingState(true, progress)
                } else {
                    // playMedia tells the view model whether this progress falls inside a range
                    // started by a play order.
                    dialogViewModel.updatePlaySentence(cut, playMedia = rangePlaying)
                }

            }
        }

        override fun onPaused() {
            runAction {
                if (hasComment) {
                    readsRankViewModel.updatePlayingState(false, 0, false)

                } else {
                    dialogViewModel.clearPlaySentence()
                }
            }
        }

        fun onPlayReset() {
            readsRankViewModel.updatePlayingState(false, 0)
        }
        // Unlike onPaused, a stop with no comment selected also asks the detail view model to show
        // its tip.
        override fun onStopped() {
            runAction {
                if (hasComment) {
                    readsRankViewModel.updatePlayingState(false, 0)

                } else {
                    dialogViewModel.clearPlaySentence()
                    detailViewModel.showTip()
                }
            }
        }


    }

    /**
     * Returns null until the dialog detail LiveData has a value. The ignoreClick flag also hides
     * the extend and mute controls, which is how the source media is prepared as a secondary track
     * under comment media. A missing creator gives an empty user hash.
     */
    private fun buildOriginalMediaData(ignoreClick: Boolean): LocalDialogMediaData? {
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return null
        val dialogPublicData = LocalDialogMediaData(
            dialogDetail.dialogHash,
            dialogDetail.mediaType,
            dialogDetail.creatorUser?.hash ?: "",
        )
        dialogPublicData.ignoreVideoClick = ignoreClick
        dialogPublicData.hideExtendFlag = ignoreClick
        dialogPublicData.hideMuteFlag = ignoreClick

        dialogPublicData.bkgColor = dialogDetail.bkgColor
        dialogPublicData.currentPosition = dialogDetail.currentPosition

        return dialogPublicData
    }

    private fun buildCommentMediaData(): LocalDialogMediaData? {
        val comment = readsRankViewModel.currentSelectedComment.value ?: return null
        // Comment kind 10 maps to media type 1 and every other kind to 2; localUri falls back to
        // an empty string when the comment has no local file.
        val commentMedia = LocalDialogMediaData(
            comment.hash, if (comment.kind == 10) 1 else 2, comment.userHash
        )
        commentMedia.userAvatarPath = AppUrls.getUserAvatarUrl(comment.localCreate)
        commentMedia.readingMediaFlag = true
        commentMedia.localUri = comment.localFileUri ?: ""
        return commentMedia
    }

    private fun playOriginalMedia() {
        val sourceMedia = buildOriginalMediaData(false) ?: return
        runAction { mBinding.viewMedia.setMediaData(sourceMedia, null, originalPlay) }
    }

    /**
     * Needs both a selected comment and a loaded dialog detail, or nothing is set; comment media
     * goes first and the original, with its controls hidden, second.
     */
    private fun playCommentMedia() {
        val commentMedia = buildCommentMediaData() ?: return
        val sourceMedia = buildOriginalMediaData(true) ?: return
        mBinding.viewMedia.setMediaData(commentMedia, sourceMedia, originalPlay)
    }

    /**
     * Height falls back to 100 when the detail has no info height. Playback start is queued with
     * post, so it runs after this method has set the ratio and position on the view.
     */
    private fun applyDialogDetail(dialogDetail: LocalDialogDetail) {
        mediaType = dialogDetail.mediaType
        ChunkedLogger.error(logTag,"setCurrentPosition 2="+dialogDetail.currentPosition)
        mBinding.viewMedia.apply {
            setVideoRatio(dialogDetail.allData?.info?.height ?: 100F)
            currentPosition = dialogDetail.currentPosition
            post {
                this@DetailMediaFragment.playOriginalMedia()
            }
        }
    }

    /**
     * Skipped while a comment is selected, so the stored URI stays that of the dialog's own media.
     */
    private fun saveFullMediaUri() {
        if (readsRankViewModel.currentSelectedComment.value != null) {
            return
        }
        val mediaUri = mBinding.viewMedia.fullMediaUri
        detailViewModel.setMediaUri(mediaUri)
    }

    /**
     * A pause order takes precedence and returns at once; otherwise only media types 1 and 2 seek.
     * Example: start 2000, end 5000 keeps rangePlaying true for 3050 ms, and progress reports in
     * that window are sent with playMedia true.
     */
    private fun applyPlayOrder(playOrder: LocalMediaPlayOrderData) {
        if (playOrder.pauseAction) {
            mBinding.viewMedia.setPlaying(false)
            return
        }
        if (mediaType != 1 && mediaType != 2) {
            return
        }
        mBinding.viewMedia.seekTo(playOrder.start, playOrder.end)
        rangePlaying = true
        mBinding.viewMedia.postDelayed({
            rangePlaying = false
        }, playOrder.end - playOrder.start + 50)
    }

    /**
     * Every change first stops playback and then loads whichever source now applies. Comment media
     * always plays at speed 1, and the original uses the current action's playSpeed, or 1 when no
     * action is set.
     */
    private fun onCommentChanged(selectedComment: CommentNetData?) {
        hasComment = selectedComment != null
        stopRangePlayback()
        if (hasComment) {
            playCommentMedia()
            //如果播放配音和评论音轨
            mBinding.viewMedia.setSpeed(1F, true)
        } else {
            playOriginalMedia()
            val ac =dialogViewModel.actionLive.value
          val  p1=  if(ac!=null) ac.playSpeed   else 1F
            mBinding.viewMedia.setSpeed(p1, true)

        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view.
     */
    override fun initialized() {
        detailViewModel.intStateLiveData.observe(viewLifecycleOwner, FunctionObserver {
            mBinding.viewMedia.setExtendRootHeight(it)
        })
        detailViewModel.mediaPlayOrderLiveData.observe(viewLifecycleOwner, FunctionObserver {
            applyPlayOrder(it)
        })
        detailViewModel.reloadLiveData.observe(viewLifecycleOwner, FunctionObserver {
            originalPlay = it
        })

        dialogViewModel.dialogDetailLiveData.observe(viewLifecycleOwner, FunctionObserver {
            runAction {
                applyDialogDetail(it)
            }
        })
        dialogViewModel.actionLive.observe(viewLifecycleOwner, FunctionObserver {

        })
        readsRankViewModel.currentSelectedComment.observe(viewLifecycleOwner, FunctionObserver {
            runAction {
                onCommentChanged(it)
            }
        })
    }

    override fun onDestroyView() {
        runAction {
            mBinding.viewMedia.destroyView()
        }
        super.onDestroyView()
    }

    /**
     * Removes the volume listener and the EventBus subscription that onResume adds, keeping both
     * paired across each resume and pause.
     */
    override fun onPause() {
        stopRangePlayback()
        VolumeManager.removeListener(mVolumeChangeObserver)
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        VolumeManager.addListener(mVolumeChangeObserver)
        EventBus.getDefault().register(this)
    }

    /**
     * One instance is kept, so the same object is added in onResume and removed in onPause.
     */
    var mVolumeChangeObserver = VolumeChangeObserver()


    override fun setupViews(view: View) {
        mBinding.viewMedia.setMediaActionCallback(mMediaPlayListener)
        mBinding.viewMedia.setPlayPauseClickEnable(true)
        mBinding.viewMedia.setLooping(true)
    }

    /**
     * Only pauses the view; rangePlaying is left for the delayed post in applyPlayOrder to clear.
     */
    fun stopRangePlayback() {
        mBinding.viewMedia.setPlaying(false)
    }

    /**
     * Runs on the main thread for each TorvalixDialogWordData event received while resumed; when
     * VolumeManager reports muted, it calls setMute(false) on the media view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TorvalixDialogWordData) {
        ChunkedLogger.error(
            logTag,
            "AudioVolumeManage.muteFlag ${(VolumeManager.muted)}"
        )
        if (VolumeManager.muted) {
            mBinding.viewMedia.setMute(false)
        }
    }

}
