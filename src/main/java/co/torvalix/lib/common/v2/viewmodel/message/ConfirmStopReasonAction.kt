/*
 * Sits as the confirm callback of the stop-reason dialog and forwards the chosen reason and flag
 * to commitCallStopReason.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.KeyLabel

/** Reason-confirm callback: commits the chosen stop reason. */
internal class ConfirmStopReasonAction(
    private val viewModel: ChatTeamViewModel,
    private val callHash: String,
    private val onStop: () -> Unit
) : (KeyLabel, Boolean) -> Unit {
    override fun invoke(reason: KeyLabel, confirmed: Boolean) {
        // onStop is passed wrapped in StopLiveNotifyAction as commitCallStopReason's completion
        // callback.
        viewModel.commitCallStopReason(callHash, reason, confirmed, StopLiveNotifyAction(onStop))
    }
}
