/*
 * Adapts a NetResponse success callback to onSuccess; the response itself is ignored.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

internal class StopLiveSuccessAction(private val onSuccess: () -> Unit) : (NetResponse) -> Unit {
    override fun invoke(it: NetResponse) { onSuccess() }
}
