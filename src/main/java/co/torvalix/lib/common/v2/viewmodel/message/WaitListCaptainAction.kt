/*
 * Sets the model's captainStatus to WAIT_LIST before calling enterFull with the current callState
 * value.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.enums.CaptainStatus

internal class WaitListCaptainAction(
    private val model: ChatTeamViewModel,
) : () -> Unit {
    override fun invoke() {
        model.captainStatus = CaptainStatus.WAIT_LIST
        model.enterFull(model.callState.value)
    }
}
