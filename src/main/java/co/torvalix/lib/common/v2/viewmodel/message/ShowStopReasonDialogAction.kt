/*
 * Receives the stop reasons that loadStopReason delivers and opens the early-stop dialog with
 * them.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.bean.message.KeyLabel

/** Callback for loadStopReason: opens the stop-reason dialog with the loaded reasons. */
internal class ShowStopReasonDialogAction(
    private val viewModel: ChatTeamViewModel,
    private val isFree: Boolean,
    private val callHash: String,
    private val onStop: () -> Unit
) : (List<KeyLabel>) -> Unit {
    override fun invoke(it: List<KeyLabel>) {
        // Confirming a reason goes through ConfirmStopReasonAction to commit it, and the dialog's
        // other callback calls onStop directly without committing anything.
        DialogUtils.showCallEarlyStop(
            viewModel.activity,
            it,
            viewModel.isMaster(),
            isFree,
            ConfirmStopReasonAction(viewModel, callHash, onStop),
            ForwardStopAction(onStop)
        )
    }
}
