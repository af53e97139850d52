/*
 * Action that sets the caller status back to CALLING, cancels the call timer and re-enables audio
 * and video, in that order.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.enums.CallerStatus

internal class RestoreCallOnCallerSetOk(
    private val viewModel: FullLiveViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setCallerStatus(CallerStatus.CALLING)
        viewModel.cancelCallTimer()
        viewModel.setAudioVideoEnabled(true)
    }
}
