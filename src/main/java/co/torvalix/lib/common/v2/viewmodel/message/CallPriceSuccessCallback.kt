/*
 * Response handler that ignores the response content and just runs onSuccess.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

private class CallPriceSuccessCallback(private val onSuccess: () -> Unit) :
    (NetResponse) -> Unit {
    override fun invoke(response: NetResponse) = onSuccess()
}
