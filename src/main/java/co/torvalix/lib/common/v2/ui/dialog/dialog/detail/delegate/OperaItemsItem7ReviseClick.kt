/*
 * Click handler, usable as a plain function value, that opens a compose bottom sheet with the
 * revise choices and routes each choice to a view-model trigger.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.compose.dialog.ReviseStyleDialogItem
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

/**
 * Implements () -> Unit so an instance can be passed wherever a no-argument click callback is
 * expected.
 */
class OperaItemsItem7ReviseClick(
    private val context: Context,
    private val viewModel: DialogViewModel,
) : () -> Unit{
    override fun invoke() {
        // The cast throws unless context is a BaseRootActivity. Correct fires the detail trigger;
        // revise-the-translation fires the trans trigger.
        BottomDialogUtils.showComposeBottomSheet(context as BaseRootActivity) { bottomSheetDialog ->
            ReviseStyleDialogItem(bottomSheetDialog,
                onClickCorrect = {
                    viewModel.fireDetailTrigger()
                }
                , onClickReviseTheTranslation = {
                viewModel.fireTransTrigger()
            })
        }
    }
}
