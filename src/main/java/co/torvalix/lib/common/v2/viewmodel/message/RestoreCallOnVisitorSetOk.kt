/*
 * Sets the visitor status back to CALLING and cancels the call timer, leaving audio and video
 * alone, unlike the caller and captain variants.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.enums.VisitorStatus

internal class RestoreCallOnVisitorSetOk(
    private val viewModel: FullLiveViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setVisitorStatus(VisitorStatus.CALLING)
        viewModel.cancelCallTimer()
    }
}
