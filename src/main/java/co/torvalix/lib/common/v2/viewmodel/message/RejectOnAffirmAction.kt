package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.WaitList

/** Callback after the reject message is sent: rejects the call, then removes the item. */
internal class RejectOnAffirmAction(
    private val viewModel: ChatTeamViewModel,
    private val itemData: WaitList
) : () -> Unit {
    override fun invoke() {
        // The item leaves the wait queue only when rejectCall invokes its callback.
        viewModel.rejectCall(itemData.hash, RemoveWaitItemAction(viewModel, itemData))
    }
}
