package co.torvalix.lib.common.v2.viewmodel.message

import unnamed.RtmMessageFactory

// 挂断结束后通知对方。
internal class HangupFinalAction(
    private val viewModel: FullLiveViewModel,
    private val callHash: String
) : () -> Unit {
    /**
     * Tells the other side on the channel that this call is over.
     */
    override fun invoke() {
        viewModel.sendRtmMessage(RtmMessageFactory.INSTANCE.buildStopMessage(callHash))
    }
}
