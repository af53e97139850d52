/*
 * Action that sets the captain status back to CALLING, cancels the call timer and re-enables audio
 * and video, in that order.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.enums.CaptainStatus

internal class RestoreCallOnCaptainSetOk(
    private val viewModel: FullLiveViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setCaptainStatus(CaptainStatus.CALLING)
        viewModel.cancelCallTimer()
        viewModel.setAudioVideoEnabled(true)
    }
}
