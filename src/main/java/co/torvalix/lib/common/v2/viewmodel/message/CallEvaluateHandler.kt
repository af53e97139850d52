/*
 * Runs onSuccess on every response it gets, without reading the response itself.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

private class CallEvaluateHandler(
	private val onSuccess: () -> Unit,
) : (NetResponse) -> Unit {
	override fun invoke(it: NetResponse) {
		onSuccess()
	}
}
