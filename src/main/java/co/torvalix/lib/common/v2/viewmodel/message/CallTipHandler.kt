/*
 * Hands the response's data to onSuccess unchanged. If data is null, it returns without calling
 * anything.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.CallTip

private class CallTipHandler(
	private val onSuccess: (CallTip) -> Unit,
) : (NetDataResponse<CallTip>) -> Unit {
	override fun invoke(it: NetDataResponse<CallTip>) {
		val data = it.data ?: return
		onSuccess(data)
	}
}
