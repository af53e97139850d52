/*
 * Follow-up action that removes a wait-list entry by its hash and then runs the supplied success
 * callback.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.WaitList

internal class RemoveRejectedItemAction(
    private val viewModel: FullLiveViewModel,
    private val itemData: WaitList,
    private val onRejectSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.removeWaitListItem(itemData.hash)
        // The callback runs only after the removal call has been made.
        onRejectSuccess.invoke()
    }
}
