package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.material.TorvalixNetResponseScene
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CaptionsEditorViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReviewDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 对话回顾详情页
 */
@AndroidEntryPoint
class ReviewDetailActivity : Hilt_ReviewDetailActivity() {

    private val reviewDetailViewModel by viewModels<DialogReviewDetailViewModel>()
    private val captionsEditorViewModel by viewModels<CaptionsEditorViewModel>()
    private val dialogViewModel by viewModels<DialogViewModel>()
    private lateinit var mSkipData: String

    override fun verifyExtras(): Boolean {
        // Only an extra whose class is exactly String is accepted; a missing key or any other type
        // falls through to false.
        intent?.extras?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { String::class.java == it.javaClass }
            ?.let {
                // Assigned before the emptiness check, so an empty value still initialises the
                // field while verification fails.
                mSkipData = (it as String)
                return !TextUtils.isEmpty(mSkipData)
            }
        return false
    }

    override fun onSetupCreate() {
        dialogViewModel.getDialogDetail4Simple(mSkipData)
        setContent {
            ReviewDetailScreen(
                { onErrFinish() },
                reviewDetailViewModel,
                captionsEditorViewModel
            )
            TorvalixNetResponseScene(reviewDetailViewModel.changeData.observeAsState(), onSuccessCallback = {
                onSuccessFinish()
            })
        }
        // Registered after the request; LiveData hands an already present value to a new active
        // observer, so an early response is not lost.
        dialogViewModel.dialogDetailLiveData.observe(this) { detail ->
            tryCatchFinally({ applyDetail(detail) })
        }
        // Every sentence list from the caption editor is copied into the review state.
        captionsEditorViewModel.sentencesLive.observe(this) {
            reviewDetailViewModel.setChangedSentences(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The caption editor is marked active only between onResume and onPause.
        captionsEditorViewModel.onPlayingChanged(true)
    }

    override fun onPause() {
        super.onPause()
        captionsEditorViewModel.onPlayingChanged(false)
    }

    /** 将对话详情同步给回顾与字幕编辑两个 ViewModel */
    private fun applyDetail(dialogDetail: LocalDialogDetail) {
        reviewDetailViewModel.setupReview(
            dialogDetail.dialogHash,
            dialogDetail.mediaType,
            dialogDetail.dialogLang,
            dialogDetail.sentenceList
        )
        // Gets the same four fields as the review model, so both start from one detail.
        captionsEditorViewModel.setTargetData(
            dialogDetail.dialogHash,
            dialogDetail.mediaType,
            dialogDetail.dialogLang,
            dialogDetail.sentenceList
        )
    }
}
