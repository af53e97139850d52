/*
 * Callback that asks the view model to reject a waiting call by its hash, handing over a
 * RemoveRejectedItemAction that drops the item and then runs onRejectSuccess.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.WaitList

private class RejectItemOnAffirm(
    private val viewModel: FullLiveViewModel,
    private val itemData: WaitList,
    private val onRejectSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.rejectCall(
            itemData.hash,
            RemoveRejectedItemAction(viewModel, itemData, onRejectSuccess)
        )
    }
}
