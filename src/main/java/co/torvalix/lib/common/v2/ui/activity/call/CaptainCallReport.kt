/*
 * Shows a centred report link under the call details, and tapping it opens the order report
 * through the view model. Nothing renders when info is null, when queuedAt is 0, or once the age
 * limit has passed.
 */
package co.torvalix.lib.common.v2.ui.activity.call

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel

import unnamed.AppColors

@Composable
fun CaptainCallReport(viewModel: CaptainCallDetailViewModel) {
    val info = viewModel.getInfo() ?: return
    if (info.queuedAt == 0) return
    // Reporting is only offered within a day of the call being queued
    if (System.currentTimeMillis() - info.queuedAt * 1000L > 24 * 3600 * 1000L) return

    customTextFromResource(
        R.string.call_detail_btn_report,
        Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .padding(top = 34.dp)
            .noneIndicationClickable {
                viewModel.openOrderReport()
            },
        color = AppColors.linkTextColor(),
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
    )
}
