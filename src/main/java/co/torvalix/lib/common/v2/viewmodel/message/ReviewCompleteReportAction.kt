/*
 * Ends the review flow through onOver, then opens the report page for the call's captain user.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.report.ReportCaptainCallSealed
import co.torvalix.lib.common.v2.bean.report.ReportSealed

// 评价完成后进入举报页。
internal class ReviewCompleteReportAction(
    private val onOver: () -> Unit,
    private val viewModel: FullLiveViewModel
) : () -> Unit {

    override fun invoke() {
        onOver()
        // statusValid is true only when both checkCaptainSelf and isReconnectFor return false.
        val statusValid = !viewModel.checkCaptainSelf() && !viewModel.isReconnectFor()
        // onOver has already run, so a null callBean or captain user skips the report page through
        // return; a missing hash falls back to an empty string.
        PageUtils.openReport(
            viewModel.activity,
            ReportSealed.CaptainCall(
                ReportCaptainCallSealed.CallOver(
                    viewModel.callBean.value?.hash ?: "",
                    System.currentTimeMillis(),
                    viewModel.callBean.value?.captain?.user ?: return,
                    statusValid
                )
            )
        )
    }

}
