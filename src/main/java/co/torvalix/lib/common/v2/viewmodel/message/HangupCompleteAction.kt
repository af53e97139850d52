/*
 * Runs after a hangup succeeds: it hides loading, stops ringing and vibration, and passes the
 * agora UIDs to RtcUtils.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.RtcUtils
import unnamed.CaptainRingVibrateUtil

// 挂断完成后的续接回调。
internal class HangupCompleteAction(
    private val viewModel: FullLiveViewModel,
    private val callHash: String
) : () -> Unit {

    override fun invoke() {
        viewModel.activity.dismissLoading()
        CaptainRingVibrateUtil.INSTANCE.stopRingAndVibrate(viewModel.activity)
        RtcUtils.setupRemoteUids(viewModel.agoraUids)
        // The call hash is carried forward so that HangupFinalAction acts on the same call.
        viewModel.finishHangup(HangupFinalAction(viewModel, callHash))
    }

}
