/*
 * Passes a chosen play speed, unchanged, to the dialog view model's setPlaySpeed when invoked.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

internal class SetPlaySpeedAction(
    private val viewModel: DialogViewModel
) : (Float) -> Unit {
    override operator fun invoke(speed: Float) {
        viewModel.setPlaySpeed(speed)
    }
}
