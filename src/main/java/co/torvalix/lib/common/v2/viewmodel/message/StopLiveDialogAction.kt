package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.RtcUtils

import unnamed.CaptainRingVibrateUtil

/** Confirm dialog callback: stops ring/vibrate + dismiss overlay + leave RTC when not master,
 *  then loads the stop reasons. */
internal class StopLiveDialogAction(
    private val viewModel: ChatTeamViewModel,
    private val isFree: Boolean,
    private val callHash: String
) : () -> Unit {
    override fun invoke() {
        CaptainRingVibrateUtil.INSTANCE.stopRingAndVibrate(viewModel.activity)
        viewModel.activity.dismissLoading()
        // Only a non-master leaves the RTC channel at this point.
        if (!viewModel.isMaster()) RtcUtils.leaveChannel2()
        val onStop = StopLiveAndEndAction(viewModel)
        // The call ends only through the reason dialog's callbacks, via StopLiveAndEndAction.
        viewModel.loadStopReason(ShowStopReasonDialogAction(viewModel, isFree, callHash, onStop))
    }
}
