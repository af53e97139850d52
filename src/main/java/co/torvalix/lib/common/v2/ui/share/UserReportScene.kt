/*
 * Shows a confirmation dialog for reporting a user from a UserReportData state, only while
 * showAffirmFlag is true, titled with the user's name and describing the report text above a fixed
 * guide line. Confirming calls onClickAffirm, while cancelling or dismissing both call
 * onClickReportCancel, each after first hiding the dialog through a local visibility flag.
 */
package co.torvalix.lib.common.v2.ui.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.UserReportData
import co.torvalix.lib.common.v2.ui.material.TorvalixAffirmDialogContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.AppTheme
import unnamed.ColorTokens

/**
 * ● 举报弹窗
 */
@Composable
fun UserReportAffirmDialog(
    reportDataState: State<UserReportData>,
    onClickAffirm: () -> Unit,
    onClickReportCancel: () -> Unit
) {
    // Reading the value here subscribes this composable to the state, so changed report data
    // recomposes the dialog.
    val reportData = reportDataState.value ?: return
    if (reportData.showAffirmFlag) {
        // Remembered inside the if, so when showAffirmFlag turns false this flag is forgotten and
        // the next true shows the dialog again.
        val showDialog = remember { mutableStateOf(true) }
        TorvalixAffirmDialogContent(
            showState = showDialog,
            onDismissRequest = remember(showDialog, onClickReportCancel) {
                {
                    // Hides the dialog before notifying the caller, so it closes even if the
                    // caller leaves showAffirmFlag set.
                    showDialog.value = false
                    onClickReportCancel()
                }
            },
            tipIcon = R.drawable.l10_icon_warn_06,
            titleText = TorvalixDataManage.formatText(
                stringResource(R.string.pop_chat_report_title),
                reportData.userName
            ),
            descText =
                reportData.reportText + "\n" + stringResource(R.string.pop_chat_report_guide),
            affirmActionText = stringResource(R.string.ui_ok),
            onClickAffirm = remember(showDialog, onClickAffirm) {
                {
                    // Same hide-then-notify order; keying on onClickAffirm rebuilds this lambda
                    // when the caller passes a new callback.
                    showDialog.value = false
                    onClickAffirm()
                }
            },
            false,
            cancelActionText = stringResource(R.string.ui_cancel),
            onClickCancel = remember(showDialog, onClickReportCancel) {
                {
                    showDialog.value = false
                    onClickReportCancel()
                }
            },
        )
    }
}
