/*
 * Once speed returns, looks up the wait-list item for the captured call hash and sends an enqueue
 * message for it on the team's RTM channel.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.RtmUtils
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.message.UserCallInfo

import unnamed.RtmMessageFactory

/** Callback of speed: finds the wait item for the call and sends its wait-list message. */
internal class SpeedCallAction(
    private val viewModel: ChatTeamViewModel,
    private val data: LocalPresentActionData
) : (UserCallInfo) -> Unit {
    /**
     * The UserCallInfo argument is not read; the hash comes from the captured data.
     */
    override fun invoke(it: UserCallInfo) {
        // Matches by call hash; when no wait item has that hash, nothing is sent.
        val item = viewModel.waitList.firstOrNull { item -> item.hash == data.callHash }
        if (item != null) {
            RtmUtils.sendMessage(
                RtmMessageFactory.INSTANCE.buildEnqueueMessage(item),
                viewModel.teamData.rtmChannelName,
                viewModel.getRtmUid()
            )
        }
    }
}
