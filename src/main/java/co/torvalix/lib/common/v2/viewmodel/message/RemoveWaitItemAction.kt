package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.WaitList

/** onAffirm callback: removes the item from the wait queue after rejectCall succeeds. */
internal class RemoveWaitItemAction(
    private val viewModel: ChatTeamViewModel,
    private val itemData: WaitList
) : () -> Unit {
    /**
     * List.remove matches by equality with the captured item, not by hash.
     */
    override fun invoke() { viewModel.waitList.remove(itemData) }
}
