/*
 * Block confirmation action: shows a success toast, then clears the dialog's share data by
 * publishing null to the view model.
 */
package co.torvalix.lib.common.v2.ui.share

import android.content.Context
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import unnamed.ToastUtils

class ShareContentBlockOkAction(
    private val context: Context,
    private val shareDialogViewModel: ShareDialogViewModel
) : () -> Unit {
    override fun invoke() {
        // The two strings are joined directly, with no separator added between them.
        ToastUtils.showText(context.getString(R.string.ui_success) + context.getString(R.string.share_pop_block))
        shareDialogViewModel.publishShareData(null)
    }
}
