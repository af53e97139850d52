/*
 * Forwards a response's data to onSuccess only when that data is not null. Otherwise it returns
 * without calling anything.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.EvaluateKeywords

private class EvaluateKeywordsHandler(
	private val onSuccess: (EvaluateKeywords) -> Unit,
) : (NetDataResponse<EvaluateKeywords>) -> Unit {
	override fun invoke(it: NetDataResponse<EvaluateKeywords>) {
		val data = it.data ?: return
		onSuccess(data)
	}
}
