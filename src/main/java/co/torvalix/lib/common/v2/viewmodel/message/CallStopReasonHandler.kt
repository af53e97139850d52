/*
 * Passes the response's list of reasons to onSuccess. If the response has null data or a null
 * list, nothing is called.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.CallStopReason
import co.torvalix.lib.common.v2.bean.message.KeyLabel

private class CallStopReasonHandler(
	private val onSuccess: (List<KeyLabel>) -> Unit,
) : (NetDataResponse<CallStopReason>) -> Unit {
	override fun invoke(it: NetDataResponse<CallStopReason>) {
		val data = it.data ?: return
		data.list?.let(onSuccess)
	}
}
