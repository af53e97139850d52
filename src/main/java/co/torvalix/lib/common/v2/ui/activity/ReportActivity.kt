/*
 * Opens the report screen for one item: the "data" extra goes to the Hilt-provided
 * ReportViewModel, and ReportScreen renders from it under a white status bar.
 */
package co.torvalix.lib.common.v2.ui.activity

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color

import co.torvalix.lib.common.util.StatusBarEffect
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.ui.activity.report.ReportScreen
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.user.ReportViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity() {

    private val viewModel by viewModels<ReportViewModel>()

    override fun onSetupCreate() {
        // The launcher must put a ReportSealed under "data"; a missing or other-typed extra makes
        // this cast throw.
        val data=intent.getSerializableExtra("data") as ReportSealed
        viewModel.onReportSelected(data)
        setContent {
            ReportScreen(this,viewModel)
            StatusBarEffect(Color.White,true)
        }
    }

}
