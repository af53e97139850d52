/*
 * Cancels the ringing call in a fixed order. The RTM cancel message goes out first. Once the
 * server confirms, the ringing stops. Then the captain stops the call, while any other role resets
 * and exits. The same message is finally sent straight to the opponent's RTC uid.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.RtmUtils
import unnamed.RtmMessageFactory

internal class CancelCallAction(
    private val orderHash: String,
    private val viewModel: FullLiveViewModel,
    private val isCaptain: Boolean,
) : () -> Unit {
    override fun invoke() {
        val message = RtmMessageFactory.INSTANCE.buildCancelMessage(orderHash)
        // Announce the cancel on the channel first, then cancel the order on the server.
        RtmUtils.sendMessage(message, viewModel.getTeamData().rtmChannelName, viewModel.fullLiveRepository) {
            viewModel.launchNetRequest({
                viewModel.chatLiveMessageRepository.fetchByKey(orderHash)
            }, successBlock = {
                viewModel.cancelCallTimer()
                if (isCaptain) viewModel.stopCall(orderHash) else viewModel.resetCallAndExit()
                RtmUtils.notifyOpponent(viewModel.getOpponentAgoraUid().toString(), message)
            })
        }
    }
}
