package co.torvalix.lib.common.v2.ui.activity.report

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.TorvalixTitleTopBar
import co.torvalix.lib.common.v2.viewmodel.user.ReportViewModel

/** The report screen (ReportActivity): a title bar with back, then the report form; a sent report closes it. */
@Composable
fun ReportScreen(activity: Activity, viewModel: ReportViewModel) {
    Column {
        TorvalixTitleTopBar(stringResource(R.string.share_pop_report), onClickBack = { activity.finish() })
        ReportContent(PaddingValues(), viewModel) { activity.finish() }
    }
}
