/*
 * Ignores the response it receives and runs onSuccess every time it is invoked.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

private class CallCaptainRateHandler(
	private val onSuccess: () -> Unit,
) : (NetResponse) -> Unit {
	override fun invoke(it: NetResponse) {
		onSuccess()
	}
}
