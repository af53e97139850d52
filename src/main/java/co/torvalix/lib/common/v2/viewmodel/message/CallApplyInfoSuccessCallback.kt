/*
 * Adapts a response handler for apply info: it passes the payload to onSuccess only when it is
 * non-null, then calls onDismissLoading in either case.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.CallApplyInfo

private class CallApplyInfoSuccessCallback(
    private val onSuccess: (CallApplyInfo) -> Unit,
    private val onDismissLoading: () -> Unit
) : (NetDataResponse<CallApplyInfo>) -> Unit {
    override fun invoke(data: NetDataResponse<CallApplyInfo>) {
        data.data?.let {
            onSuccess(it)
        }
        onDismissLoading()
    }
}
