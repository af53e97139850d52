/*
 * Sets the view model's show-pron flag to the opposite of the value captured when this action was
 * built.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

internal class TogglePronAction(
    private val viewModel: DialogViewModel,
    private val showFlag: Boolean
) : () -> Unit {
    override operator fun invoke() {
        viewModel.setShowPron(!showFlag)
    }
}
