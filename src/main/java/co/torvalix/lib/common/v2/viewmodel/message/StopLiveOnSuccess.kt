/*
 * Success callback that discards the NetResponse and only runs the supplied onSuccess action.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

private class StopLiveOnSuccess(private val onSuccess: () -> Unit) :
    (NetResponse) -> Unit {
    override fun invoke(it: NetResponse) {
        onSuccess.invoke()
    }
}
