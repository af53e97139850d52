/*
 * Success action: shows a success toast, then clears the dialog's share data by publishing null to
 * the view model.
 */
package co.torvalix.lib.common.v2.ui.share

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import unnamed.ToastUtils

class ShareContentSuccessAction(private val shareDialogViewModel: ShareDialogViewModel) : () -> Unit {
    override fun invoke() {
        ToastUtils.showRes(R.string.ui_success)
        shareDialogViewModel.publishShareData(null)
    }
}
