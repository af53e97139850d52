/*
 * Shows a review screen for one dialog. The key comes from the launching intent, the dialog detail
 * is loaded with it, and the detail is fed into a review view model and a captions editor view
 * model. Compose draws a square media player, a sentence editor and a bar of rating and reject
 * buttons. Ratings go straight to approve, a rejection needs a reason code picked in a bottom
 * sheet, and a non-null review result opens a confirm dialog that submits or clears it.
 * onSetupCreate reads mSkipData, which only verifyExtras sets, so it must run after verifyExtras
 * has returned true.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.media.material.TorvalixMediaPlayerContent
import co.torvalix.lib.common.media.material.MediaActionControl
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalReviewResultData
import co.torvalix.lib.common.v2.bean.media.LocalMediaPlayerData
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.TorvalixFullButton
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixAffirmDialogContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors
import unnamed.AppTheme

/**
 * 对话回顾详情页
 */
@AndroidEntryPoint
class ReviewDetailActivity : Hilt_ReviewDetailActivity() {

    /**
     * These are activity-scoped instances, passed explicitly into ReviewDetailScene so the Compose
     * tree uses the same objects the lifecycle observers below talk to.
     */
    private val reviewDetailViewModel by viewModels<DialogReviewDetailViewModel>()
    private val captionsEditorViewModel by viewModels<CaptionsEditorViewModel>()
    private val dialogViewModel by viewModels<DialogViewModel>()
    /**
     * lateinit, so reading it before verifyExtras has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSkipData: String

    /**
     * Returns true only when "ENTER_DATA" holds a non-empty String. A missing key, a value of
     * another class, or "" all fall through to false.
     */
    override fun verifyExtras(): Boolean {
        intent?.extras?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { String::class.java == it.javaClass }
            ?.let {
                mSkipData = (it as String)
                return !TextUtils.isEmpty(mSkipData)
            }
        return false
    }

    override fun onSetupCreate() {
        // The request is sent before the observer below is registered; LiveData still hands the
        // latest value to an observer that attaches later.
        dialogViewModel.getDialogDetail4Simple(mSkipData)
        setContent {
            ReviewDetailScene(
                { onErrFinish() },
                reviewDetailViewModel,
                captionsEditorViewModel
            )
            // Composed after the scene, in the same content. It watches changeData and calls
            // onSuccessFinish when that response succeeds.
            TorvalixNetResponseScene(reviewDetailViewModel.changeData.observeAsState(), onSuccessCallback = {
                onSuccessFinish()
            })
        }
        dialogViewModel.dialogDetailLiveData.observe(this) { detail ->
            tryCatchFinally({ applyDetail(detail) })
        }
        // Each sentence list the editor emits is copied into the review view model, so its
        // sentences follow the edits.
        captionsEditorViewModel.sentencesLive.observe(this) {
            reviewDetailViewModel.setChangedSentences(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback state follows the lifecycle: true on every resume, false on every pause.
        captionsEditorViewModel.onPlayingChanged(true)
    }

    override fun onPause() {
        super.onPause()
        captionsEditorViewModel.onPlayingChanged(false)
    }

    /** 将对话详情同步给回顾与字幕编辑两个 ViewModel */
    private fun applyDetail(dialogDetail: LocalDialogDetail) {
        // Both view models get the same hash, media type, language and sentence list, review
        // first, then editor.
        reviewDetailViewModel.setupReview(
            dialogDetail.dialogHash,
            dialogDetail.mediaType,
            dialogDetail.dialogLang,
            dialogDetail.sentenceList
        )
        captionsEditorViewModel.setTargetData(
            dialogDetail.dialogHash,
            dialogDetail.mediaType,
            dialogDetail.dialogLang,
            dialogDetail.sentenceList
        )
    }
}

/**
 * Lays out media, editor and action bar in a full-size column. The reject sheet and the result
 * dialog are composed after the column, outside its layout.
 */
@Composable
fun ReviewDetailScene(
    onClickClose: () -> Unit,
    reviewViewModel: DialogReviewDetailViewModel = viewModel(),
    editorViewModel: CaptionsEditorViewModel = viewModel()
) {
    // Visibility flag for the reject sheet. The Reject button sets it true, and the sheet's
    // dismiss and cancel set it false. remember keeps it across recompositions but not across
    // configuration changes.
    val showRejectDialogState = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With the column filling the width, aspectRatio(1f) makes this box square. For example, a
        // 360dp-wide screen gives a 360dp-high media area, with the close icon drawn over its
        // top-left corner.
        Box(
            modifier = Modifier.aspectRatio(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            //  Media Content
            ReviewMediaContent(
                editorViewModel.mediaControlLive.observeAsState(),
                editorViewModel.mediaPlayerDataLive.observeAsState()
            )
            //  Close Icon
            Image(
                painter = painterResource(R.drawable.m12_icon_detail_back),
                contentDescription = "",
                modifier = Modifier
                    .size(50.dp)
                    .padding(15.dp)
                    .noneIndicationClickable(onClick = onClickClose)
            )
        }

        // weight(1f) gives the editor all the height left after the square media box and the 60dp
        // action bar.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            EditSentenceScene(editorViewModel)
        }
        // Rating buttons call approve with a score, while Reject only opens the reason sheet.
        ReviewBottomActionBar(
            onClickReview = {
                reviewViewModel.approve(it)
            },
            onClickReviewReject = {
                showRejectDialogState.value = true
            })
    }
    ReviewRejectInfoDialog(showRejectDialogState) {
        reviewViewModel.reject(it)
    }
    // Shown only while reviewResult is non-null. Affirm submits it and cancel clears it.
    ReviewResultDialog(
        reviewViewModel.reviewResult.observeAsState(),
        onClickAffirm = {
            reviewViewModel.submitReviewResult()
        },
        onClickCancel = { reviewViewModel.clearReviewResult() }
    )
}

/**
 * A 60dp bar with a 10dp gradient strip along its top edge and four equal-width buttons. Like,
 * commonly and dislike map to 1, 0 and -1.
 */
@Composable
fun ReviewBottomActionBar(
    onClickReview: (Int) -> Unit,
    onClickReviewReject: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(AppColors.surfaceColor()),
        contentAlignment = Alignment.BottomCenter
    ) {
        // A shadow strip that fades from fully transparent at the top to faint black at the
        // bottom.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(10.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = *arrayOf(
                            Pair(0.0f, Color(0x00000000)), Pair(1.0f, Color(0x10000000))
                        )
                    )
                )
                .align(Alignment.TopCenter)
        )
        // The 20dp top padding places the buttons below the gradient strip. Of the 60dp height,
        // 30dp is left for the buttons.
        Row(
            modifier = Modifier
                .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 10.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.Top
        ) {
            // Score 1.
            BottomActionButton(
                AppColors.primaryColor(),
                R.string.review_dialog_btn_like,
                onClickItem = {
                    onClickReview.invoke(1)
                })
            Spacer(modifier = Modifier.size(10.dp))
            // Score 0.
            BottomActionButton(
                AppColors.primaryColor(),
                R.string.review_dialog_btn_commonly,
                onClickItem = {
                    onClickReview.invoke(0)
                })
            Spacer(modifier = Modifier.size(10.dp))
            // Score -1.
            BottomActionButton(
                AppColors.primaryColor(),
                R.string.review_dialog_btn_dislike,
                onClickItem = {
                    onClickReview.invoke(-1)
                })
            Spacer(modifier = Modifier.size(10.dp))
            // Uses the warning color and takes no score; it only runs the reject callback.
            BottomActionButton(
                AppColors.warningColor(),
                R.string.review_dialog_btn_reject,
                onClickItem = onClickReviewReject
            )
        }
    }
}

/**
 * Declared on RowScope so weight(1f) can be used. Buttons in one row split the free width equally,
 * for example four buttons sharing what three 10dp spacers leave.
 */
@Composable
private fun RowScope.BottomActionButton(
    color: Color,
    actionRId: Int,
    onClickItem: () -> Unit
) {
    Box(
        // 按照父容器比例分配宽度
        modifier = Modifier.weight(1f)
    ) {
        TorvalixFullButton(
            buttonText = stringResource(id = actionRId),
            backgroundColor = color,
        ) {
            onClickItem.invoke()
        }
    }
}

/**
 * Draws nothing until both the control and the player data are non-null.
 */
@Composable
private fun ReviewMediaContent(
    playerControlState: State<MediaActionControl?>,
    playerDataState: State<LocalMediaPlayerData?>
) {
    val playerControl = playerControlState.value ?: return
    val playerData = playerDataState.value ?: return
    // Called on every composition that gets past both null checks.
    playerControl.setSeekPending(true)
    TorvalixMediaPlayerContent(
        playerControl,
        playerData,
    )
}

/**
 * Draws nothing while the result is null. When the composable leaves early, its remembered flag is
 * dropped, so the next non-null result starts with the dialog visible again.
 */
@Composable
private fun ReviewResultDialog(
    resultState: State<LocalReviewResultData?>,
    onClickAffirm: () -> Unit,
    onClickCancel: () -> Unit
) {
    resultState.value ?: return
    val showDialogState = remember {
        mutableStateOf(true)
    }
    // Each handler hides the dialog locally first. Dismiss and cancel clear the result, and affirm
    // submits it.
    val onDismiss = {
        showDialogState.value = false
        onClickCancel.invoke()
    }
    val onAffirm = {
        showDialogState.value = false
        onClickAffirm.invoke()
    }
    val onCancel = {
        showDialogState.value = false
        onClickCancel.invoke()
    }
    TorvalixAffirmDialogContent(
        showState = showDialogState,
        onDismissRequest = onDismiss,
        tipIcon = R.drawable.l10_icon_warn_06,
        titleText = stringResource(R.string.review_dialog_submit_title),
        descText = stringResource(R.string.review_dialog_submit_con),
        affirmActionText = stringResource(R.string.ui_ok),
        onClickAffirm = onAffirm,
        false,
        cancelActionText = stringResource(R.string.ui_cancel),
        onClickCancel = onCancel
    )
}

/**
 * A bottom sheet bound to the shared visibility flag. Dismissing it or pressing cancel sets the
 * flag false, and a chosen reason code is passed on through onClickAffirm.
 */
@Composable
private fun ReviewRejectInfoDialog(
    showDialogState: MutableState<Boolean>,
    onClickAffirm: (Int) -> Unit
) {
    TorvalixBottomDialogContent(
        showDialogState,
        onDismissRequest = { showDialogState.value = false },
        title = stringResource(R.string.review_dialog_reject_reason_title)
    ) {
        ReviewRejectInfoDialogContent(
            onClickAffirm = onClickAffirm,
            onClickClose = { showDialogState.value = false }
        )
    }
}


@Composable
private fun ReviewRejectInfoDialogContent(
    onClickAffirm: (Int) -> Unit,
    onClickClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 30.dp)
            .noneIndicationClickable { }, verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // -1 means no reason is chosen, and codes 1 to 4 match the rows. For example, tapping the
        // violent row stores 2, which turns the reject button primary-colored and lets it send 2.
        val rejectCodeStata = remember { mutableStateOf(-1) }
        RejectInfoRow(rejectCodeStata, 1, R.string.review_dialog_reject_porno) {
            rejectCodeStata.value = it
        }
        RejectInfoRow(rejectCodeStata, 2, R.string.review_dialog_reject_violent) {
            rejectCodeStata.value = it
        }
        RejectInfoRow(rejectCodeStata, 3, R.string.review_dialog_reject_offensive) {
            rejectCodeStata.value = it
        }
        RejectInfoRow(rejectCodeStata, 4, R.string.review_dialog_reject_unhelpful) {
            rejectCodeStata.value = it
        }
        Spacer(modifier = Modifier.size(20.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            BottomActionButton(
                AppColors.secondaryColor(),
                R.string.review_dialog_btn_cancel_reject,
                onClickClose
            )
            Spacer(modifier = Modifier.size(10.dp))
            val rejectColor = if (rejectCodeStata.value > 0) {
                AppColors.primaryColor()
            } else AppColors.disabledColor()
            // The disabled color is only visual. The button still takes clicks, but its handler
            // does nothing unless a code above 0 is chosen.
            BottomActionButton(
                rejectColor,
                R.string.review_dialog_btn_reject,
                onClickItem = {
                    if (rejectCodeStata.value > 0) onClickAffirm.invoke(rejectCodeStata.value)
                }
            )
        }
    }
}

/**
 * A radio-style row. It shows the checked icon only when the shared code equals its own, and
 * tapping it reports its code, so only one row is checked at a time.
 */
@Composable
private fun RejectInfoRow(
    rejectCodeStata: State<Int>,
    rejectCode: Int,
    rejectRId: Int,
    onClickRow: (Int) -> Unit
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 5.dp, bottom = 5.dp)
        .noneIndicationClickable {
            onClickRow.invoke(rejectCode)
        }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        val drawable = if (rejectCodeStata.value == rejectCode) {
            R.drawable.l10_icon_checked_10
        } else R.drawable.l10_icon_checked_00
        Image(painter = painterResource(drawable), contentDescription = "", modifier = Modifier.size(23.dp))
        Spacer(modifier = Modifier.size(10.dp))
        // The reason text wraps to at most three lines.
        customText(
            text = stringResource(id = rejectRId),
            maxLines = 3,
            textAlign = TextAlign.Start,
            textStyle = AppTheme.typography().bodyLarge
        )
    }
}
