package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.RtmUtils
import co.torvalix.lib.common.v2.bean.message.WaitList

import unnamed.ConfirmCallback
import unnamed.RtmMessageFactory

/** Affirm-dialog callback: builds the refuse message and sends it, then
 *  rejects locally and drops the item from the wait queue. */
internal class RejectCallListener(
    private val waitItem: WaitList,
    private val viewModel: ChatTeamViewModel
) : ConfirmCallback {
    override fun onAffirm() {
        val message = RtmMessageFactory.INSTANCE.buildRejectMessage(waitItem.hash)
        // Local reject and queue removal run in the send callback, so they happen only once
        // sendMessage invokes it.
        RtmUtils.sendMessage(message, viewModel.teamData.rtmChannelName, viewModel.getRtmUid(),
            RejectOnAffirmAction(viewModel, waitItem))
    }
}
