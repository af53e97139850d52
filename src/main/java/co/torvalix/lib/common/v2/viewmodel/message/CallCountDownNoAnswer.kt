/*
 * Callback that reports an unanswered call using the call's hash, passing StartCallCountDownNoOp
 * as the follow-up action.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.CallBean

internal class CallCountDownNoAnswer(
    private val viewModel: FullLiveViewModel,
    private val data: CallBean
) : () -> Unit {
    override fun invoke() {
        viewModel.sendNoAnswer(data.hash, StartCallCountDownNoOp)
    }
}
